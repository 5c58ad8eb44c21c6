/*
 * Base type for the search screen binding; it holds a single bindable view model that the
 * implementing class forwards to the included title bar.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
