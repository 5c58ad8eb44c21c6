package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yyydjk.library.BannerLayout;

/** A banner header, inflated as a list header; it has no variables. */
public abstract class BannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout ivBanner;

  protected BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }
}
