/*
 * Abstract binding for a layout rooted in a DrawerLayout. It exposes the included DrawerQcBinding,
 * an image view, a SwipeRefreshLayout and a search text view, and holds a bindable MarketViewModel
 * that a subclass applies to them.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.shop.category.list.MarketViewModel;

public abstract class ActivityCommodityListBinding extends ViewDataBinding {

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Replaced only through the subclass setter, which marks it dirty so that the next
   * executeBindings pass reads every listener, command and adapter from it again.
   */
  @Bindable
  protected MarketViewModel marketViewModel;

  @NonNull
  public final DrawerQcBinding drawerQc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView searchEdit;

  /**
   * _localFieldCount sets how many observables the subclass may register; the subclass passes 3:
   * loading state, keyword and drawer panel.
   */
  protected ActivityCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, DrawerQcBinding drawerQc, ImageView imageView,
      SwipeRefreshLayout swipeRefresh, MaterialButton tvFilter, MaterialButton tvMinimum,
      MaterialButton tvPrice, TextView searchEdit, MaterialButton tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerQc = drawerQc;
    this.imageView = imageView;
    this.swipeRefresh = swipeRefresh;
    this.searchEdit = searchEdit;
  }
  }
