/*
 * Displays one MarketDeviceInfo in a six-view row: an ImageView, four text views, and the root
 * view, whose tag is cleared but which receives no value. setInfo, or setVariable with BR.info,
 * stores mInfo, sets bit 0x1, notifies BR.info and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags and reads the fields into locals when mInfo is
 * non-null. It then pushes them to the views when bit 0x1 or 0x2 was set.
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
import com.basic.library.view.text.MyTextView;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.MarketDeviceInfo;

public class ItemMarketBindingImpl extends ItemMarketBinding {

  @NonNull
  private final View mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  /**
   * A MyTextView that receives the info's time through the same TextView adapter as the other
   * texts.
   */
  @NonNull
  private final MyTextView textView41;
  @NonNull
  private final TextView mboundView5;
  /**
   * The initial -1 has every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.textView41 = (MyTextView) bindings[4];
    this.textView41.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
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
    // Unlike the rows keyed on BR.vm, this binding answers only to BR.info and returns false for
    // every other id.
    if (BR.info != variableId) {
      return false;
    }
    setInfo((MarketDeviceInfo) variable);
    return true;
  }

  public void setInfo(@Nullable MarketDeviceInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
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
    MarketDeviceInfo info = mInfo;
    // Defaults used when mInfo is null: 0 for the image id and null for all four texts.
    int infoMarketDeviceId = 0;
    String infoName = null;
    String infoNewPercent = null;
    String infoTime = null;
    String infoSellingPrice = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (info != null) {
        // safeUnbox turns a null id into 0, so a device with no id still binds. For example, null
        // becomes 0 and 12 stays 12, and that value is passed on as the image resource.
        infoMarketDeviceId = safeUnbox(info.getMarketDeviceId());
        infoName = info.getName();
        infoNewPercent = info.getNewPercent();
        infoTime = info.getTime();
        infoSellingPrice = info.getSellingPrice();
      }
      ImageBindings.setImageRes(mboundView1, infoMarketDeviceId);
      TextViewBindingAdapter.setText(mboundView2, infoName);
      TextViewBindingAdapter.setText(mboundView3, infoNewPercent);
      TextViewBindingAdapter.setText(textView41, infoTime);
      TextViewBindingAdapter.setText(mboundView5, infoSellingPrice);
    }
  }
}
