/*
 * Exposes the four child views of a thanks row as public fields: the avatar and detail images, the
 * name text and the btnColl text. Keeps the ThanksInfo they show in the bindable field info.
 * ItemThanksBindingImpl passes the views in by index and fills them from info.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.bean.ThanksInfo;

/** Row of item_thanks, bound to one ThanksInfo. */
public abstract class ItemThanksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView btnColl;

  @Bindable
  protected ThanksInfo info;

  protected ItemThanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, ImageView imageView2, TextView btnColl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.imageView2 = imageView2;
    this.btnColl = btnColl;
  }
}
