/*
 * Abstract data-binding base for the message screen. It holds the bindable MsgViewModel that the
 * concrete binding reads, and it forwards the observable-field count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.shop.msg.MsgViewModel;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @Bindable
  protected MsgViewModel viewModel;

  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
