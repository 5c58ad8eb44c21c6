/*
 * Declares the bottom button, the long image view and the mVm slot used by two implementations
 * that differ only in which title bar layout they include. The constructor forwards setup to
 * ViewDataBinding and stores the two views.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

/**
 * Binding of activity_only_image and activity_only_image_2 (one screen, two looks): the long image and the bottom button.
 */
public abstract class ActivityOnlyImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;
  @NonNull
  public final ImageView ivLong;

  @Bindable
  protected BaseViewModel mVm;

  protected ActivityOnlyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBottom,
      ImageView ivLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.ivLong = ivLong;
  }
}
