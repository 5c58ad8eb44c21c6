/*
 * Binds a SaasModel to a layout of three views: a LinearLayoutCompat root, a swipe-refresh
 * container and a RecyclerView. setSaasModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings copies and clears those bits and watches the model's loading field
 * through registration slot 0. It then pushes the loading state, the refresh listener, the adapter
 * and the item click listener into the views. A change to the loading field sets only bit 0x1,
 * which rebinds the refresh indicator alone.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.software.saas.SaasModel;

public class FragmentSaasBindingImpl extends FragmentSaasBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so all three views are located through their layout tags, which
        // the constructor clears after mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.basic.library.view.MySwipeRefreshLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentSaasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSaasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is used, for the loading field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.basic.library.view.MySwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and is part of both masks, 0x7 and 0x6, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted and other ids return false; a value that is not a SaasModel
        // fails the cast.
        if (BR.vm == variableId) {
            setSaasModel((SaasModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaasModel(@Nullable SaasModel SaasModel) {
        this.mSaasModel = SaasModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model, or null, re-reads the loading field and
            // rebinds the listeners and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading field registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> Refreshing, int fieldId) {
        // Only BR._all counts. The resulting bit 0x1 matches mask 0x7 but not 0x6, so only
        // bindLoading runs again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that changes arriving during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> refreshing = null;
        // Stays false when the model or its loading field is null, so bindLoading then receives
        // false.
        boolean refreshingGet = false;
        com.basic.library.brvah.MSimpleClickListener saasModelListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener saasModelRefreshListener = null;
        com.evmera.industrial.cz.software.saas.SaasModel saasModel = mSaasModel;
        com.basic.library.brvah.MyBaseQuickAdapter saasModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (saasModel != null) {
                    // read saasModel.getLoading()
                    refreshing = saasModel.getLoading();
                }
                // Registering under slot 0 sends this field's change callbacks to case 0 of
                // onFieldChange.
                updateRegistration(0, refreshing);


                if (refreshing != null) {
                    // read saasModel.getLoading().get()
                    refreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(refreshing.get());
                }
        }
        // For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so a loading change skips these reads;
        // they run only for a new model or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                if (saasModel != null) {
                    // read saasModel.getListener()
                    saasModelListener = saasModel.getListener();
                    // read saasModel.getRefreshListener()
                    saasModelRefreshListener = saasModel.getRefreshListener();
                    // read saasModel.getAdapter()
                    saasModelAdapter = saasModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.mboundView1, refreshingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.mboundView1, saasModelRefreshListener);
            // The list receives a linear layout manager setting together with the model's adapter
            // and item click listener.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.mboundView2, saasModelAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, saasModelListener, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshing
        flag 1 (0x2L): saasModel
        flag 2 (0x4L): null
    flag mapping end*/
}
