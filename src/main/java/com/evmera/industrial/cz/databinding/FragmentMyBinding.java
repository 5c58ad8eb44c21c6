/*
 * Abstract binding base that holds a bindable MyViewModel and exposes six of the layout's views as
 * public fields for direct access.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.my.MyViewModel;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton certButton;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView logoutText;

  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Receives fifteen views from the layout but keeps only six of them; the other nine are not
   * stored in any field.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgMy, MaterialButton btnConfirm, RoundedImageView imageView, ImageView ivLease,
      LinearLayout layoutBottom, TextView textView17, TextView textView18, TextView textView19,
      TextView tvAbout, TextView tvAgree, TextView tvAgree2, TextView tvClear, TextView tvLogout,
      TextView tvSet, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field names do not follow the view ids: certButton is btnConfirm, avatarImage is
    // imageView, mobileText is textView17, nameText is textView18, companyText is textView19 and
    // logoutText is tvLogout.
    this.certButton = btnConfirm;
    this.avatarImage = imageView;
    this.mobileText = textView17;
    this.nameText = textView18;
    this.companyText = textView19;
    this.logoutText = tvLogout;
  }
}
