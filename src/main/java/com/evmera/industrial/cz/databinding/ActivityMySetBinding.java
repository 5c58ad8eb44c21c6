/*
 * Declares the avatar image view and nickname text view that the subclass fills from
 * MySetViewModel's user info, plus the model slot. The constructor only forwards setup to
 * ViewDataBinding and stores the two views.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.my.set.MySetViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityMySetBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageView5;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected MySetViewModel mViewModel;

  protected ActivityMySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageView5, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.tvNickname = tvNickname;
  }
}
