/*
 * Abstract binding base for the market1 fragment layout; it declares no views or variables of its
 * own.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarket1Binding extends ViewDataBinding {
  protected FragmentMarket1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
