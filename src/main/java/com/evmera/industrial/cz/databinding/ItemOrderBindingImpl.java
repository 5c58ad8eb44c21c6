/*
 * Binds one MarketDeviceInfo to an order row. setVm stores the item and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then reads and clears the
 * flags under the lock and pushes the device id into the image view and the name into the text
 * view. The constructor maps three views (the root, an image and a text) and calls invalidateAll,
 * so the first pass runs even before any item is set.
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
import com.evmera.industrial.cz.bean.MarketDeviceInfo;

public class ItemOrderBindingImpl extends ItemOrderBinding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * Dirty bits: 0x1 means a new vm was set, and 0x2 means everything must be rebound.
   * executeBindings acts when either bit is set (mask 0x3).
   */
  private long mDirtyFlags = -1;

  public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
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
    setVm((MarketDeviceInfo) variable);
    return true;
  }

  public void setVm(@Nullable MarketDeviceInfo Vm) {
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
    MarketDeviceInfo vm = mVm;
    int vmMarketDeviceId = 0;
    String vmName = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (vm != null) {
        // safeUnbox turns a null Integer id into 0, so a device without an id takes the same path
        // as a null vm.
        vmMarketDeviceId = safeUnbox(vm.getMarketDeviceId());
        vmName = vm.getName();
      }
      // Also runs with 0 and null when vm is null, so both views are still updated. The text view
      // gets null, which clears any text from an earlier item.
      ImageBindings.setImageRes(mboundView1, vmMarketDeviceId);
      TextViewBindingAdapter.setText(mboundView2, vmName);
    }
  }
}
