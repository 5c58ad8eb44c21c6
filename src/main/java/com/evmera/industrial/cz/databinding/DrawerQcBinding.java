/*
 * Base type for the filter drawer binding; it holds a market view model and requires implementing
 * classes to provide a setter for it.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.shop.category.list.MarketViewModel;

public abstract class DrawerQcBinding extends ViewDataBinding {
  @Bindable
  protected MarketViewModel mViewModel;

  protected DrawerQcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MarketViewModel viewModel);
}
