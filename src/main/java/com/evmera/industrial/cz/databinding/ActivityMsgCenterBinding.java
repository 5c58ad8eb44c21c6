/*
 * Abstract base for the message-center screen's binding. It holds only the bindable BaseViewModel
 * that its generated subclass sets and reads.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityMsgCenterBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityMsgCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
