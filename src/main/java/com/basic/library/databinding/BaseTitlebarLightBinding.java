/*
 * Declares the light title bar binding's shape, with the same five non-null views, types and
 * bindable model as BaseTitlebarBinding. The constructor gives ViewDataBinding the binding
 * component, root and local field count before it stores the view references. A model reaches the
 * views only through setViewModel.
 */
package com.basic.library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseViewModel;

public abstract class BaseTitlebarLightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so the subclass's executeBindings can read it. In BaseTitlebarLightBindingImpl it is
   * written only in setViewModel.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected BaseTitlebarLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Implementations assign viewModel, mark it dirty and request a rebind. setVariable routes
   * variable id BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
