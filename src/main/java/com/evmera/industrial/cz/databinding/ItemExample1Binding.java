/*
 * Abstract base for a three-view row that exposes the image view and two text views as public
 * fields and keeps the bound ExampleInfo in the bindable info field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.ExampleInfo;

/** Row of item_example_1, bound to one ExampleInfo. */
public abstract class ItemExample1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Read by the subclass on each rebind; only the subclass setter also sets the dirty flag, so
   * writing this field directly does not schedule a rebind.
   */
  @Bindable
  protected ExampleInfo info;

  protected ItemExample1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView displayImage, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayImage = displayImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
