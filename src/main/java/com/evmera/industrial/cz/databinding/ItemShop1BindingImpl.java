/*
 * Binds a MenuInfo to a shop row with one image and three text views. setVm stores the item and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings
 * reads and clears the flags under the lock. If bit 0x1 or 0x2 was set, it pushes the image id,
 * title, price and old price into the views at indexes 1 to 4 of the array filled by mapBindings.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.basic.library.binding.image.ImageBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.MenuInfo;

public class ItemShop1BindingImpl extends ItemShop1Binding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  /**
   * Starts at -1 with all bits set, but the constructor's invalidateAll replaces it with 0x2
   * before any pass runs.
   */
  private long mDirtyFlags = -1;

  public ItemShop1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings looks up five tagged views: the root at index 0 and four children at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemShop1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm != variableId) {
      return false;
    }
    setVm((MenuInfo) variable);
    return true;
  }

  public void setVm(@Nullable MenuInfo Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MenuInfo vm = mVm;
    // Defaults used when vm is null: image id 0 and null texts, so all four views are still
    // updated and old text is cleared.
    int vmImageId = 0;
    String vmTitle = null;
    String vmPrice = null;
    String vmOldPrice = null;
    // Example: after setVm on an already bound row the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // all four views are rewritten. With flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        vmImageId = vm.getImageId();
        vmTitle = vm.getTitle();
        vmPrice = vm.getPrice();
        vmOldPrice = vm.getOldPrice();
      }
      ImageBindings.setImageRes(mboundView1, vmImageId);
      TextViewBindingAdapter.setText(mboundView2, vmTitle);
      TextViewBindingAdapter.setText(mboundView3, vmPrice);
      TextViewBindingAdapter.setText(mboundView4, vmOldPrice);
    }
  }
}
