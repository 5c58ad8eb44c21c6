/*
 * Loads the OssDataModel's key into a single ImageView that is itself the layout root. setVm sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both under the lock, then
 * reloads the image when either bit is present.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.basic.library.binding.image.ImageBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.OssDataModel;

public class ItemAppImageBindingImpl extends ItemAppImageBinding {
    @NonNull
    private final ImageView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemAppImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the bound view in slot 0, so its tag is cleared here rather than through
        // root.setTag.
        this.mboundView0 = (ImageView) bindings[0];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((OssDataModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable OssDataModel Vm) {
        this.mVm = Vm;
        // The lock keeps this bit update from interleaving with executeBindings, which reads and
        // zeroes the same field.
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
        OssDataModel vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model loads a null key; for example, setVm(null) leads to loadImage(view,
            // null, null, false, 0).
            ImageBindings.loadImage(this.mboundView0, vm != null ? vm.getOssKey() : null, null, false, 0);
        }
    }
}
