/*
 * Exposes the banner view and the included title bar's binding as public fields. The bindable view
 * model is kept in a field named viewModel, without the m prefix the other bindings use.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.yyydjk.library.BannerLayout;

/** The cloud detail screen: a title bar over a banner. */
public abstract class ActivityCloudDetailBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout bannerFinacy;

  @NonNull
  public final BaseTitlebarLightBinding titlebarBinding;

  @Bindable
  protected BaseViewModel viewModel;

  /**
   * The subclass passes the banner from slot 2 and the title bar from slot 1.
   */
  protected ActivityCloudDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout bannerFinacy, BaseTitlebarLightBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFinacy = bannerFinacy;
    this.titlebarBinding = titlebarBinding;
  }
}
