/*
 * Exposes the two text views of a pie row as public fields: tvPie for the name and valueText for
 * the value. Keeps the PieDataInfo they display in the bindable field info, which
 * ItemPieBindingImpl sets.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.PieDataInfo;

/** Row of item_pie, bound to one PieDataInfo. */
public abstract class ItemPieBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPie;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected PieDataInfo info;

  protected ItemPieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPie, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPie = tvPie;
    this.valueText = valueText;
  }
}
