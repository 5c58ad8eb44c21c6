/*
 * Holds the MenuInfo for one Shop2 row in the bindable field mVm. ItemShop2BindingImpl accepts it
 * through setVm and setVariable.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.MenuInfo;

public abstract class ItemShop2Binding extends ViewDataBinding {
  @Bindable
  protected MenuInfo mVm;

  protected ItemShop2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
