/*
 * Abstract binding base for a category item layout whose bindable variable is a plain String shown
 * as text.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategory1Binding extends ViewDataBinding {
  @Bindable
  protected String mVm;

  protected ItemCategory1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
