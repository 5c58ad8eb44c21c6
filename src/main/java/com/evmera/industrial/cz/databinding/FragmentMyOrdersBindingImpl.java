/*
 * Binds the order list screen to a MyOrdersViewModel. The swipe-refresh layout reflects the
 * observable loading flag and uses the view model's refresh listener. The RecyclerView receives
 * the adapter, the click listener, a linear layout manager and a divider. Setting the view model,
 * a loading change, or invalidateAll set bits 0x2, 0x1 or 0x4 in mDirtyFlags and request a rebind;
 * executeBindings copies and clears them and runs only the matching bindings. Loading is watched
 * in local slot 0, which updateRegistration and onFieldChange share.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.shop.order.MyOrdersViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentMyOrdersBindingImpl extends FragmentMyOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.basic.library.view.MySwipeRefreshLayout swipeRefresh;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentMyOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the bindings array: index 0 is the root swipe-refresh layout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.loading.
        super(bindingComponent, root, 1
            );
        this.swipeRefresh = (com.basic.library.view.MySwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll replaces the all-ones start value with 0x4, so the first
        // pass runs every binding, including the divider.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Any other variable id returns false and changes nothing.
            setViewModel((MyOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyOrdersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-reads the adapter, the click listener and the refresh listener, and it also
            // re-reads loading because 0x2 lies inside 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, the id reported when the field's value is replaced, marks loading dirty.
        // Other ids return false.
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
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;
        com.evmera.industrial.cz.shop.order.MyOrdersViewModel viewModel = this.viewModel;
        com.basic.library.brvah.MSimpleClickListener viewModelClickListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet_1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // These are plain getters, re-read only when the view model is replaced or
                // everything is invalidated. A loading-only change (0x1) keeps the values already
                // bound.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = (viewModel != null) ? viewModel.getAdapter() : null;
                        // read viewModel.clickListener
                        viewModelClickListener = (viewModel != null) ? viewModel.getClickListener() : null;
                        // read viewModel.refreshListener
                        viewModelRefreshListener = (viewModel != null) ? viewModel.getRefreshListener() : null;
                    }
                }
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                }
                // Re-registers slot 0 on the current loading field. A null view model registers
                // null, which drops the old listener.
                updateRegistration(0, viewModelLoading);


                // A null view model or a null value leaves this Boolean null, and safeUnbox then
                // turns it into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet_1 = viewModelLoading.get();
                }


                // read viewModel.loading.get()
                viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet_1);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.swipeRefresh, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, a null refresh listener is passed.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.swipeRefresh, viewModelRefreshListener);
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.recyclerView, viewModelAdapter, LayoutManagers.linear(), null, viewModelClickListener, null, null);
        }
        // Only the invalidate bit reaches here: the constructor's call or a later explicit
        // invalidateAll. Replacing the view model (0x2) or a loading change (0x1) does not run
        // bindLineManager again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindLineManager(this.recyclerView, com.basic.library.binding.viewadapter.recyclerview.DividerFactory.createDivider(0f, 0, 0x0, true, 10, 10));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
