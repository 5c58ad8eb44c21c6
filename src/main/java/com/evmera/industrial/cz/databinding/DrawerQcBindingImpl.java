/*
 * Locates only the drawer root and keeps no dirty state. A view model set through the viewModel id
 * is stored and announced, and rebinds do no work.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.shop.category.list.MarketViewModel;

/**
 * The filter drawer shows fixed content; the view model is only held.
 */
public class DrawerQcBindingImpl extends DrawerQcBinding {

  public DrawerQcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DrawerQcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no dirty mask there is nothing to track, so this reports no pending bindings in every
    // case.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel != variableId) {
      return false;
    }
    setViewModel((MarketViewModel) variable);
    return true;
  }

  @Override
  public void setViewModel(@Nullable MarketViewModel viewModel) {
    this.mViewModel = viewModel;
    // Observers of the viewModel property are notified, but no rebind is requested because
    // executeBindings has nothing to apply.
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
