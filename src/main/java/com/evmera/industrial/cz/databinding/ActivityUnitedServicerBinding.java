/*
 * Base type for the united servicer screen binding; it holds a bindable view model that the
 * implementing class passes to the title bar and the list.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.united.UnitedServicerViewModel;

public abstract class ActivityUnitedServicerBinding extends ViewDataBinding {
  @Bindable
  protected UnitedServicerViewModel mViewModel;

  protected ActivityUnitedServicerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
