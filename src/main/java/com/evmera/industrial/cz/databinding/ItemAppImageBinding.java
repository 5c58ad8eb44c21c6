/*
 * Abstract binding base for an image-only item layout, holding the bindable OssDataModel whose key
 * the implementation loads into the root ImageView.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.OssDataModel;

public abstract class ItemAppImageBinding extends ViewDataBinding {
  @Bindable
  protected OssDataModel mVm;

  protected ItemAppImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
