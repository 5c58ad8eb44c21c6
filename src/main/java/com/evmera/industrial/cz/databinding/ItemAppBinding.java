/*
 * Abstract binding base for an item layout, holding the bindable SoftwareInfo in mVm that the
 * implementation shows as an icon, a name and a summary.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.SoftwareInfo;

public abstract class ItemAppBinding extends ViewDataBinding {
  @Bindable
  protected SoftwareInfo mVm;

  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
