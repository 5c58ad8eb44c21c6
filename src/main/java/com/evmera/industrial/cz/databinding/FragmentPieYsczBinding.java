/*
 * Abstract base for a pie-chart page binding. It exposes a constraint layout, title and subtitle
 * text views, a list and an empty view as public fields, and it holds a bindable PieViewModel for
 * the concrete binding to read.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.evmera.industrial.cz.industrial.cloud.PieViewModel;

public abstract class FragmentPieYsczBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View emptyView;

  @Bindable
  protected PieViewModel viewModel;

  /**
   * Concrete bindings pass ten views in this order. Only five are stored as fields; the two text
   * views and the chart passed before and around them are not kept here.
   */
  protected FragmentPieYsczBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnDel, ConstraintLayout constraintLayout, PieChart chart1,
      TextView titleView, TextView subtitleView, RecyclerView listView, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.listView = listView;
    this.emptyView = emptyView;
  }
}
