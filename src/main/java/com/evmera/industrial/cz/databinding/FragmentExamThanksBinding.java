/*
 * Abstract binding exposing a clickable container and two image views. It holds a ThanksViewModel
 * variable whose click command and two image fields the subclass binds.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel;

/** The customer-thanks tab: its display pictures; a tap opens the thanks list. */
public abstract class FragmentExamThanksBinding extends ViewDataBinding {
  /**
   * Receives the model's pageChangeCommand as its click handler.
   */
  @NonNull
  public final View layoutThanks;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A null model passes a null click command and null image sources to the views.
   */
  @Bindable
  protected ThanksViewModel viewModel;

  protected FragmentExamThanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutThanks, ImageView bgImage, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutThanks = layoutThanks;
    this.bgImage = bgImage;
    this.avatarImage = avatarImage;
  }
}
