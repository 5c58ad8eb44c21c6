/*
 * Abstract binding base that exposes the ivLong image view, received from the concrete binding's
 * constructor, as a public non-null field. It declares no bindable variable.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnlyImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLong;

  protected FragmentOnlyImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView longImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLong = longImage;
  }
}
