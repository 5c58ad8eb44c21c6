/*
 * Abstract binding for the info submit screen. It keeps the included transparent light title bar
 * as a public field and declares a bindable BaseViewModel that a subclass fills. The constructor
 * takes the button, text fields, image and labels in a fixed order, but only the title bar is kept
 * as a field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarTranLightBinding;

public abstract class ActivityInfoSubmitBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitlebarTranLightBinding titlebarBinding;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityInfoSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText12, EditText editText2, EditText editText6,
      EditText editText7, EditText editText8, EditText editText9, ImageView imageView14,
      BaseTitlebarTranLightBinding titlebarBinding, TextView textView36, TextView textView37) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarBinding = titlebarBinding;
  }
}
