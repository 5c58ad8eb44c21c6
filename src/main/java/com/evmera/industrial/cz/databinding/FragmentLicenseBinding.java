/*
 * Abstract binding base for the license fragment layout, holding the bindable LicenseModel that
 * the implementation reads in mViewModel each time it rebinds its views.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.software.license.LicenseModel;

public abstract class FragmentLicenseBinding extends ViewDataBinding {
  @Bindable
  protected LicenseModel mViewModel;

  protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
