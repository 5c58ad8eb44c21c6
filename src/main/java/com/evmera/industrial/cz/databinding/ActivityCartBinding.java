/*
 * Abstract data-binding type for the cart screen. It keeps final references to the select-all
 * check box, the included title bar binding and the cart layout, along with the bindable cart view
 * model that a concrete binding fills them from.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.shop.order.CartViewModel;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * An included layout's binding rather than a view, so its own bindings run through that binding.
   */
  @NonNull
  public final BaseTitlebarLightBinding titleBar;

  @NonNull
  public final ConstraintLayout cartLayout;

  @Bindable
  protected CartViewModel viewModel;

  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectAllCheckBox, BaseTitlebarLightBinding titleBar,
      ConstraintLayout cartLayout, LinearLayoutCompat cartSummaryLayout, TextView countLabel,
      TextView originalTotalPriceLabel, TextView orderTotalLabel,
      MaterialButton submitOrderButton) {
    // _localFieldCount sizes the parent's slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllCheckBox = selectAllCheckBox;
    this.titleBar = titleBar;
    this.cartLayout = cartLayout;
  }
}
