/*
 * Abstract binding base exposing the row's group-name TextView and nested RecyclerView as public
 * fields, with the current SolutionCenterInfo held in the bindable info field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.bean.SolutionCenterInfo;

/** Row of item_center, bound to one SolutionCenterInfo. */
public abstract class ItemCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView rcvItem;

  @Bindable
  protected SolutionCenterInfo info;

  /**
   * The views come from the implementation's mapped bindings: slot 1 becomes nameText and slot 2
   * becomes rcvItem.
   */
  protected ItemCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, RecyclerView rcvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.rcvItem = rcvItem;
  }
}
