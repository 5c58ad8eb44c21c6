/*
 * Declares the RecyclerView handle and the FinanceViewModel slot of a binding that leaves
 * inflation, variable setting and rebinding to a subclass. Its constructor only forwards the
 * binding setup to ViewDataBinding and then stores the list view.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.industrial.finance.FinanceViewModel;

/** The bank products screen: a refreshable list under a title bar. */
public abstract class ActivityFinanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FinanceViewModel mViewModel;

  protected ActivityFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
