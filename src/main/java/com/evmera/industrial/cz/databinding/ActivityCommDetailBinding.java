/*
 * Abstract binding for a layout that exposes its root ConstraintLayout and an included light title
 * bar binding. It also holds a bindable CommDetailViewModel, which a subclass pushes into the
 * views when bindings execute.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.shop.detail.CommDetailViewModel;

public abstract class ActivityCommDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Replaced only through the subclass setter, which also marks the binding dirty so that the next
   * executeBindings pass reads it again.
   */
  @Bindable
  protected CommDetailViewModel commDetailViewModel;

  @NonNull
  public final BaseTitlebarLightBinding titlebar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
   * the subclass passes 1, for watching the title bar.
   */
  protected ActivityCommDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnJoin, BaseTitlebarLightBinding titlebar, ConstraintLayout constraintLayout,
      LinearLayoutCompat linearLayoutCompat, TextView tvAddToCart, TextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.constraintLayout = constraintLayout;
  }
  }
