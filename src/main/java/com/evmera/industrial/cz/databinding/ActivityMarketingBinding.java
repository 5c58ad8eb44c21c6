/*
 * Abstract base for the marketing screen's binding. It keeps the public view references its
 * constructor receives and the bindable MarketViewModel field that the generated subclass writes
 * in setViewModel and reads in executeBindings.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.databinding.BaseTitlebarTranDarkBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evmera.industrial.cz.industrial.market.MarketViewModel;

public abstract class ActivityMarketingBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitlebarTranDarkBinding titlebar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The generated subclass passes arguments in exactly this order, casting each one from the
   * bindings array. Only the title bar, coordinator, title text and pager are kept as fields.
   */
  protected ActivityMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BaseTitlebarTranDarkBinding titlebar, CoordinatorLayout coordinator,
      RadioButton rbMarket1, RadioButton rbMarket2, RadioButton rbMarket3,
      CollapsingToolbarLayout toolbarLayout, TextView title, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.coordinator = coordinator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Bindable
  protected MarketViewModel mViewModel;
}
