/*
 * Declares the ViewPager handle and the mVm slot for a layout of images. The abstract constructor
 * forwards setup to ViewDataBinding and keeps the pager, while the subclass handles mapping and
 * rebinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.base.BaseViewModel;

/**
 * Binding of activity_only_images: the pager of images.
 */
public abstract class ActivityOnlyImagesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpImages;

  @Bindable
  protected BaseViewModel mVm;

  protected ActivityOnlyImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpImages = vpImages;
  }
}
