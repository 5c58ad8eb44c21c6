/*
 * Exposes the city chooser's included light title bar binding as a final field, and keeps the
 * bindable BaseViewModel that the generated subclass forwards to that title bar.
 */
package com.evmera.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;

/** The city chooser: a title bar over the city list and its index strip. */
public abstract class ActivityCityChooseBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitlebarLightBinding titlebarBinding;

  @Bindable
  protected BaseViewModel vm;

  protected ActivityCityChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitlebarLightBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarBinding = titlebarBinding;
  }
}
