package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The "more" footer of the case tabs; it has no variables. */
public abstract class FootExampleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFooter;

  protected FootExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFooter = btnFooter;
  }
}
