/*
 * Base binding for the certificate screen: holds a CertificateViewModel as a bindable field and
 * passes its root and observed-field count to ViewDataBinding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.industrial.certificate.CertificateViewModel;

public abstract class ActivityCertificateBinding extends ViewDataBinding {
  @Bindable
  protected CertificateViewModel mViewModel;

  protected ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
