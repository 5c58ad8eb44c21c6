/*
 * Abstract base that exposes a row's icon image and its name and description text views as public
 * final fields, set once in the constructor. It keeps the SolutionInfo being shown in the bindable
 * info field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.SolutionInfo;

/** Row of item_fangan, bound to one SolutionInfo. */
public abstract class ItemFanganBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Assigned by the subclass setter, which also flags the row for rebinding.
   */
  @Bindable
  protected SolutionInfo info;

  protected ItemFanganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
