/*
 * Abstract binding that exposes no views and holds only a bindable DigitalViewModel, which a
 * subclass applies when its bindings execute.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.united.digital.DigitalViewModel;

public abstract class ActivityDigitalServicerBinding extends ViewDataBinding {


  @Bindable
  protected DigitalViewModel digitalViewModel;

  protected ActivityDigitalServicerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  }
