/*
 * Abstract base exposing a menu row's icon ImageView and name TextView as public final fields, set
 * once in the constructor. The displayed SolutionInfo is kept in the bindable info field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.SolutionInfo;

/** Row of item_menu, bound to one SolutionInfo. */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass setInfo, which also flags the row dirty.
   */
  @Bindable
  protected SolutionInfo info;

  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }
}
