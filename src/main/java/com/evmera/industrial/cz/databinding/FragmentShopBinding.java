/*
 * Abstract ViewDataBinding base that exposes eight views of the shop layout as public final fields
 * and keeps a bindable ShopViewModel for a subclass to set. FragmentShopBindingImpl passes fifteen
 * views to the constructor in a fixed order, and the constructor assigns eight of them to fields
 * under different names.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.shop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View view2;

  /**
   * Written by setShopViewModel in the subclass and read at the start of its executeBindings.
   */
  @Bindable
  protected ShopViewModel mShopViewModel;

  /**
   * Argument order is fixed by FragmentShopBindingImpl, so imageFirst comes from bindings slot 6,
   * imageSecond from slot 4, imageThird from slot 3, titleText from slot 7, subtitleText from slot
   * 1, valueText from slot 2 and view2 from slot 11.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView digitalTextview116, TextView digitalTextview16, ImageView imageView17,
      ImageView imageView7, ImageView imageView8, ImageView imageView,
      ImageView imageView13, ImageView imageView15, ImageView ivShangYunDai,
      View line1, TextView textView11, TabLayout tlShop,
      TextView digitalTextview17, TextView digitalTextview31, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageView;
    this.imageSecond = imageView13;
    this.imageThird = imageView15;
    this.lineDivider = line1;
    this.titleText = textView11;
    this.subtitleText = digitalTextview17;
    this.valueText = digitalTextview31;
    this.view2 = view2;
  }
}
