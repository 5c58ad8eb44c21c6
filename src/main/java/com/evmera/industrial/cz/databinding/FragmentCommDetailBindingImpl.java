/*
 * Maps the product detail views into a fixed slot table and passes them to the base constructor.
 * Storing the vm variable triggers neither a notification nor a rebind.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.detail.CommDetailViewModel;
import com.yyydjk.library.BannerLayout;

/**
 * The detail views are found by id and nothing is bound; the view model is only held.
 */
public class FragmentCommDetailBindingImpl extends FragmentCommDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The order here sets the slots: each id goes to its position plus one, so the banner is slot
    // 1 and view14 slot 16. The root takes slot 0, for 17 slots in all.
    int[] ids = {R.id.banner, R.id.ivAvatar, R.id.line1, R.id.tvCommName, R.id.tvCommPrice, R.id.ivIconBalance, R.id.tvBalance,
        R.id.ivIconBalance1, R.id.tvBalance1, R.id.tvBugNow, R.id.tvCommCategory, R.id.tvCommSell, R.id.tvCommSpec,
        R.id.view12, R.id.view13, R.id.view14};
    for (int i = 0; i < ids.length; i++) {
      sViewsWithIds.put(ids[i], i + 1);
    }
  }

  @Nullable
  private CommDetailViewModel mViewModel;

  public FragmentCommDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentCommDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the id order above, so adding or moving an id means changing both lists and
    // the slot count of 17 together.
    super(bindingComponent, root, 0, (BannerLayout) bindings[1], (ImageView) bindings[2], (View) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
        (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12], (TextView) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than vm returns false and leaves the stored model as it was; a null vm value is
    // stored as null.
    if (BR.vm != variableId) {
      return false;
    }
    this.mViewModel = (CommDetailViewModel) variable;
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
