/*
 * Abstract binding for the login screen. It exposes the phone field, the verification code input,
 * the get-code button, the clear icon, the hint and subtitle texts and a divider as public fields,
 * plus a bindable LoginViewModel. The constructor receives every mapped view in a fixed order, and
 * the view passed as view9 is stored as dividerView. The remaining image, text and back-button
 * arguments are not kept.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.login.LoginViewModel;
import com.tuo.customview.VerificationCodeView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final VerificationCodeView codeInput;

  @NonNull
  public final MaterialButton getCodeButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit, VerificationCodeView codeInput, MaterialButton getCodeButton,
      ImageView imageView23, ImageView clearIcon, TextView textView2, MaterialButton titlebarBack,
      TextView hintText, TextView subtitleText, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
    this.clearIcon = clearIcon;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.dividerView = view9;
  }
}
