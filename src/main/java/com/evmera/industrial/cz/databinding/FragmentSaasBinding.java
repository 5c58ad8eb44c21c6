/*
 * Abstract ViewDataBinding base that holds only a bindable SaasModel field for a subclass to set
 * and bind. Its constructor passes its arguments straight to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.software.saas.SaasModel;

public abstract class FragmentSaasBinding extends ViewDataBinding {
  @Bindable
  protected SaasModel mSaasModel;

  protected FragmentSaasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
