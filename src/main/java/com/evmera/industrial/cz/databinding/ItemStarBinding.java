/*
 * Exposes the logo image and name text of a star row as public fields so callers can reach them
 * directly. Keeps the StarInfo they display in the bindable field info, which ItemStarBindingImpl
 * sets.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.StarInfo;

/** Row of item_star, bound to one StarInfo. */
public abstract class ItemStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected StarInfo info;

  protected ItemStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
  }
}
