/*
 * Abstract data-binding base for the order list screen. It holds the bindable MyOrdersViewModel
 * that the concrete binding reads, and it forwards the observable-field count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.shop.order.MyOrdersViewModel;

public abstract class FragmentMyOrdersBinding extends ViewDataBinding {
  @Bindable
  protected MyOrdersViewModel viewModel;

  protected FragmentMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
