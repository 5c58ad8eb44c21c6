/*
 * Base type for the app list fragment binding; it exposes the list view and holds a bindable app
 * view model for the implementing class.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.software.app.AppViewModel;

public abstract class FragmentAppBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor and public, so code outside the binding can set up the
   * list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AppViewModel viewModel;

  protected FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
