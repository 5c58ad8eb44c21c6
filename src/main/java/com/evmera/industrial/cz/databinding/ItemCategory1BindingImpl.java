/*
 * Shows one String in a TextView inside the root view. setVm sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags under the lock before writing the text when
 * either bit is set.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evmera.industrial.cz.BR;

public class ItemCategory1BindingImpl extends ItemCategory1Binding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final TextView mboundView1;
  /**
   * All bits start set; the constructor's invalidateAll replaces them with 0x2 so the first pass
   * writes the text.
   */
  private long mDirtyFlags = -1;

  public ItemCategory1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemCategory1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: a String is not observable, so a new value must arrive through setVm.
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    setVm((String) variable);
    return true;
  }

  public void setVm(@Nullable String Vm) {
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
    String vm = mVm;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null string is passed to the adapter as is; for example, setVm(null) leaves dirtyFlags
      // at 0x1, which matches 0x3 and writes null.
      TextViewBindingAdapter.setText(mboundView1, vm);
    }
  }
}
