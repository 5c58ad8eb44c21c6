/*
 * Abstract binding for a layout with a swipe-refresh container, a city label, two RecyclerViews
 * and a second clickable label. It holds an IndustrialViewModel variable that the subclass binds
 * to all of them.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmera.industrial.cz.industrial.IndustrialViewModel;

/** The industrial page: city, service menu and solutions; its panels are fragments of their own. */
public abstract class FragmentIndustrialBinding extends ViewDataBinding {
  /**
   * Bound to the model for refresh handling and to its loading field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Shows the model's city field and fires pageChangeCommand on click.
   */
  @NonNull
  public final TextView tvloc;

  /**
   * Gets the model's menu adapter in a four-column grid.
   */
  @NonNull
  public final RecyclerView rcvMenu;

  /**
   * Also fires pageChangeCommand on click; no text is bound to it.
   */
  @NonNull
  public final TextView textView9;

  /**
   * Gets the model's solution adapter in a linear layout.
   */
  @NonNull
  public final RecyclerView rcvFangan;

  @Bindable
  protected IndustrialViewModel viewModel;

  protected FragmentIndustrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, TextView tvloc, RecyclerView rcvMenu, TextView textView9,
      RecyclerView rcvFangan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.tvloc = tvloc;
    this.rcvMenu = rcvMenu;
    this.textView9 = textView9;
    this.rcvFangan = rcvFangan;
  }
}
