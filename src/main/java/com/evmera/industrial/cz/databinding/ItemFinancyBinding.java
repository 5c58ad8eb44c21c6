/*
 * Abstract base that publishes the row's icon image and its name and description text views as
 * final fields. It holds the displayed BankInfo in the bindable info field for the subclass to
 * render.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.BankInfo;

/** Row of item_financy, bound to one BankInfo. */
public abstract class ItemFinancyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Set through the subclass setInfo, which also requests the rebind that reads it.
   */
  @Bindable
  protected BankInfo info;

  protected ItemFinancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
