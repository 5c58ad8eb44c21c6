/*
 * Fills a row's ImageView and TextView from one MenuInfo held in mVm, using its image id and its
 * title. setVm stores the value, sets dirty bit 0x1, notifies BR.vm observers and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings snapshots and zeroes the flags, then updates
 * both views when the snapshot has either bit. With mVm null, the image call gets 0 and the text
 * call gets null.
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

public class ItemDigitalServiceBindingImpl extends ItemDigitalServiceBinding {
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDigitalServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDigitalServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Placed after the field assignments: it sets mDirtyFlags to 0x2 and requests a rebind
        // that reads mboundView1 and mboundView2.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            // A variable of any other type makes this cast throw ClassCastException; an id other
            // than BR.vm returns false without touching the row.
            setVm((MenuInfo) variable);
            return true;
        }
        return false;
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
        // Example: after construction the flags are 0x2, and a setVm makes them 0x3. Since 0x3 &
        // 0x3 is nonzero, both views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.setImageRes(this.mboundView1, vm != null ? vm.getImageId() : 0);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getTitle() : null);
        }
    }
}
