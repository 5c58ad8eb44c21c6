/*
 * Abstract base for the collections screen's binding. It carries only the bindable BaseViewModel
 * field, which its generated subclass writes and reads.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityMyCollsBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityMyCollsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
