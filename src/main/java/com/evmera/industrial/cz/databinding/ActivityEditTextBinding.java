/*
 * Gives screen code direct typed handles to two views found by id, so it can read text and attach
 * listeners without lookups; neither view takes a bound expression.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

/**
 * Binding of activity_edit_text: the input and the scan button; vm reaches the included title bar.
 */
public abstract class ActivityEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEditText;
  @NonNull
  public final ImageView ivEditScan;

  @Bindable
  protected BaseViewModel mVm;

  /**
   * The views arrive already resolved from slots 2 and 3 of the subclass.
   */
  protected ActivityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEditText,
      ImageView ivEditScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditText = etEditText;
    this.ivEditScan = ivEditScan;
  }
}
