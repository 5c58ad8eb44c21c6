/*
 * Abstract binding for the thanks screen. It keeps the included light title bar as a public field
 * and declares a bindable BaseViewModel. The constructor also takes the button and the picture
 * frame, but only the title bar is stored.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;

public abstract class ActivityIwantThanksBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitlebarLightBinding titlebarBinding;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityIwantThanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, FrameLayout framePic, BaseTitlebarLightBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarBinding = titlebarBinding;
  }
}
