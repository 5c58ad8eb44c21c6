/*
 * Holds the footer button as the root and binds nothing. Invalidation sets dirty bit 0x1 and
 * requests a rebind, which only clears the bit. Every variable is refused.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FootExampleBindingImpl extends FootExampleBinding {

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1, so hasPendingBindings stays
     * true until the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FootExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the button that is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FootExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[0]);
        this.btnFooter.setTag(null);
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
        return false;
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
