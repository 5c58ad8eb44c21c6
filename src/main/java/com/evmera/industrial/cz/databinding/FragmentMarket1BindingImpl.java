/*
 * Binding for a layout with no bound expressions: its only flag, 0x1 from invalidateAll, is
 * cleared by executeBindings without touching any view.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmera.industrial.cz.BR;

public class FragmentMarket1BindingImpl extends FragmentMarket1Binding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMarket1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, since nothing observable is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Reports the vm id as handled but keeps no reference to the value; any other id returns
        // false.
        return BR.vm == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
