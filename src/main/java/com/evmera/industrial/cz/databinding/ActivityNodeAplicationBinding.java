/*
 * Declares the FrameLayout handle and the BaseViewModel slot of a binding whose subclass binds
 * only a title bar. The constructor forwards setup to ViewDataBinding and stores the frame view.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class ActivityNodeAplicationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framePic;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityNodeAplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framePic = framePic;
  }
}
