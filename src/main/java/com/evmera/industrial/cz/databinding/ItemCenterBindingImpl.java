/*
 * Binds one SolutionCenterInfo to a group name and a four-column grid fed by its adapter. setInfo
 * and invalidateAll set bits 0x1 and 0x2 and request a rebind. executeBindings, however, only
 * clears the flags, then rebinds both views on every pass whatever bits were set.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.bean.SolutionCenterInfo;

public class ItemCenterBindingImpl extends ItemCenterBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings returned three slots, with the root at 0, the name at 1 and the list at 2;
        // the name and list are passed up to the base constructor.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.rcvItem.setTag(null);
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
            // The BR.vm id, not a separate info id, selects this variable, and
            // notifyPropertyChanged in setInfo reports the change under BR.vm as well.
            setInfo((SolutionCenterInfo) variable);
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable SolutionCenterInfo Info) {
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
        SolutionCenterInfo info = this.info;
        TextViewBindingAdapter.setText(this.nameText, info != null ? info.getGroupName() : null);
        // LayoutManagers.grid(4) gives a four-column grid; a null info gives null text and a null
        // adapter.
        ViewAdapter.bindRecyclerView(this.rcvItem, info != null ? info.getAdapter() : null, LayoutManagers.grid(4), null, null, null, null);
    }
}
