/*
 * Abstract data-binding type for the app detail screen. It holds final references to the views a
 * concrete binding resolves, and the bindable view model those views read from.
 * ActivityAppDetailBindingImpl supplies the views from its binding array and fills them in
 * executeBindings.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.software.app.AppDetailViewModel;

public abstract class ActivityAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText corpRightInput;

  @NonNull
  public final EditText compatibilityInput;

  @NonNull
  public final EditText supplierInput;

  @NonNull
  public final EditText sizeInput;

  @NonNull
  public final ImageView iconImage;

  /**
   * Binding of the included title bar layout rather than a plain view, so it has its own bindings
   * to run.
   */
  @NonNull
  public final BaseTitlebarLightBinding titleBar;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView releaseTimeLabel;

  /**
   * Set through setViewModel in the concrete binding, which marks it dirty so the next
   * executeBindings pass reads it again.
   */
  @Bindable
  protected AppDetailViewModel viewModel;

  /**
   * _localFieldCount sizes the parent's slots for observed fields; the concrete binding passes 2.
   */
  protected ActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText corpRightInput, EditText compatibilityInput, EditText supplierInput,
      EditText sizeInput, ImageView iconImage, BaseTitlebarLightBinding titleBar,
      MaterialButton downloadButton, TextView nameText, TextView versionLabel,
      TextView releaseTimeLabel, TextView textView56) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corpRightInput = corpRightInput;
    this.compatibilityInput = compatibilityInput;
    this.supplierInput = supplierInput;
    this.sizeInput = sizeInput;
    this.iconImage = iconImage;
    this.titleBar = titleBar;
    this.downloadButton = downloadButton;
    this.nameText = nameText;
    this.versionLabel = versionLabel;
    this.releaseTimeLabel = releaseTimeLabel;
  }
}
