/*
 * Shows a MenuInfo's title as the text of a single MaterialButton that is itself the row's root
 * view. setVm, or setVariable with BR.vm, stores mVm, sets dirty bit 0x1, notifies BR.vm and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags, and sets
 * the button text when either bit was set.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evmera.industrial.cz.BR;
import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.bean.MenuInfo;

public class ItemMenuShopBindingImpl extends ItemMenuShopBinding {

  @NonNull
  private final MaterialButton mboundView0;
  private long mDirtyFlags = -1;

  public ItemMenuShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the button is the root, so there are no child views to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemMenuShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (MaterialButton) bindings[0];
    this.mboundView0.setTag(null);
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
    // Stays null when mVm is null, so the button receives a null title.
    String vmTitle = null;
    // Example: a setVm right after construction leaves the flags at 0x3, which passes this mask. A
    // later pass with no new call sees 0 and skips.
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        vmTitle = vm.getTitle();
      }
      TextViewBindingAdapter.setText(mboundView0, vmTitle);
    }
  }
}
