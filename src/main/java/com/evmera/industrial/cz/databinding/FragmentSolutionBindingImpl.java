/*
 * Binds a SolutionModel to a swipe-refresh layout and a RecyclerView. setSolutionModel, a change
 * to the model's loading field, or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then copies and clears those bits under the lock and updates only the
 * views the bits cover. The loading observable sits in local field slot 0 and is re-registered on
 * every pass, so switching models moves the listener to the new field.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.view.MySwipeRefreshLayout;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.software.solution.SolutionModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentSolutionBindingImpl extends FragmentSolutionBinding {
    @NonNull
    private final MySwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    /**
     * Bit 0x1 is a loading change, 0x2 a new model and 0x4 a full invalidation; the constructor's
     * invalidateAll replaces the all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentSolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which holds the loading
        // field.
        super(bindingComponent, root, 1);
        root.setTag(null);
        this.mboundView1 = (MySwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setSolutionModel((SolutionModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 and notifies observers of BR.vm before scheduling the rebind, so the next pass
     * rebinds the spinner, refresh listener and list together.
     */
    public void setSolutionModel(@Nullable SolutionModel model) {
        this.mSolutionModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SolutionModel model = mSolutionModel;
        // Covers all three bits, so a new model also re-registers the loading listener on that
        // model's field; a null model or null field shows false.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> loading = model != null ? model.getLoading() : null;
            updateRegistration(0, loading);
            SwipeRefreshBindings.bindLoading(this.mboundView1, safeUnbox(loading != null ? loading.get() : null));
        }
        // Only a new model or invalidateAll (0x6) rebinds the listener and list; a loading change
        // alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            SwipeRefreshBindings.bindOnRefresh(this.mboundView1, model != null ? model.getRefreshListener() : null);
            ViewAdapter.bindRecyclerView(this.mboundView2, model != null ? model.getAdapter() : null, LayoutManagers.linear(), null, model != null ? model.getListener() : null, null, null);
        }
    }
}
