/*
 * Abstract binding that holds a bindable DigitalViewModel from the industrial.digital package. Its
 * constructor receives a TabLayoutLarge but passes only the binding component, root and field
 * count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.digital.DigitalViewModel;
import com.evmera.industrial.cz.view.TabLayoutLarge;

public abstract class ActivityDigitalTwinBinding extends ViewDataBinding {


  /**
   * This DigitalViewModel comes from a different package than the one used by
   * ActivityDigitalServicerBinding.
   */
  @Bindable
  protected DigitalViewModel digitalViewModel;

  protected ActivityDigitalTwinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayoutLarge tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  }
