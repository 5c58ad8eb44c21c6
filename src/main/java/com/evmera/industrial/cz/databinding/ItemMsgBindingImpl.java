/*
 * Drives two ImageViews of a message row from one MenuInfo: getType() feeds the first and
 * getImageId() the second, both as image resource values through ImageBindings.setImageRes. The
 * root view is kept and untagged but is not given a value. setVm, or setVariable with BR.vm,
 * stores mVm, sets bit 0x1, notifies BR.vm and requests a rebind; invalidateAll sets 0x2.
 * executeBindings snapshots and zeroes the flags, and updates both images when either bit was set.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.basic.library.binding.image.ImageBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.MenuInfo;

public class ItemMsgBindingImpl extends ItemMsgBinding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  private long mDirtyFlags = -1;

  public ItemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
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
    // True from construction until the first executeBindings, because invalidateAll leaves 0x2
    // set.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id but BR.vm, leaving the row untouched.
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
    // Both start at 0 and keep that value when mVm is null, so each image call then receives 0.
    int vmType = 0;
    int vmImageId = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        vmType = vm.getType();
        vmImageId = vm.getImageId();
      }
      ImageBindings.setImageRes(mboundView1, vmType);
      ImageBindings.setImageRes(mboundView2, vmImageId);
    }
  }
}
