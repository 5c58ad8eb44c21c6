/*
 * Base type for the service center binding; it exposes its list view and holds a bindable view
 * model for the implementing class to fill.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.industrial.service.ServiceCenterViewModel;

/** The service center: a refreshable list of service groups under a title bar. */
public abstract class ActivityServiceCenterBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument and public, so screen code can reach the list directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ServiceCenterViewModel mViewModel;

  /**
   * The list view comes in from the implementing constructor, which takes it from the mapped view
   * array.
   */
  protected ActivityServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
