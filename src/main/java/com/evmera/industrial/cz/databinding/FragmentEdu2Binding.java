/*
 * Abstract base for a binding with no views or variables of its own; it passes the constructor
 * arguments straight to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEdu2Binding extends ViewDataBinding {
  protected FragmentEdu2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
