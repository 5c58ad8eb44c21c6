/*
 * Shows a PieDataInfo in a pie row. setInfo stores the item, sets dirty bit 0x1, notifies
 * observers of BR.vm and requests a rebind. executeBindings then writes the name into tvPie and
 * the value into valueText. executeBindings clears the flags without reading them, so both views
 * are rewritten on every pass, whichever bit caused it.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.PieDataInfo;

public class ItemPieBindingImpl extends ItemPieBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.tvPie.setTag(null);
        this.valueText.setTag(null);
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
        // The item arrives under the variable id BR.vm, not a separate info id. Any other id
        // returns false, so the caller knows the variable was not taken, and a non-PieDataInfo
        // value fails the cast.
        if (BR.vm == variableId) {
            setInfo((PieDataInfo) variable);
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable PieDataInfo Info) {
        this.info = Info;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        PieDataInfo info = this.info;
        // A null info writes null into both views, clearing text left from an earlier item.
        TextViewBindingAdapter.setText(this.tvPie, info != null ? info.getName() : null);
        TextViewBindingAdapter.setText(this.valueText, info != null ? info.getValue() : null);
    }
}
