/*
 * Binds a fragment layout, a swipe-refresh container around a RecyclerView, to an AppViewModel.
 * setViewModel, or a change in the model's loading field, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes only
 * the affected values into the views. The loading field is observed as local field 0, so its
 * changes come back through onFieldChange. The refresh listener, load-more listener and adapter
 * are re-read only when the view model is replaced or everything is invalidated.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;

public class FragmentAppBindingImpl extends FragmentAppBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat root;
    @NonNull
    private final com.basic.library.view.MySwipeRefreshLayout swipeRefresh;

    public FragmentAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, indexed 0 to 2. With no id map given, each view
        // is located by its layout tag, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot used to observe viewModel.loading;
        // bindings[2] is handed to the base class as the RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.swipeRefresh = (com.basic.library.view.MySwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, and this call narrows it to the full-rebind bit, so the
        // first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) means loading changed, bit 1 (0x2) a new view model and bit 2 (0x4)
                // a full invalidate. 0x4 falls inside both masks tested in executeBindings, 0x7
                // and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a loading change that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the view model
        if (BR.vm == variableId) {
            // Any other id returns false, telling the caller this binding has no such variable. A
            // vm value that is not an AppViewModel throws ClassCastException at the cast.
            setViewModel((com.evmera.industrial.cz.software.app.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.software.app.AppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (0x2) falls inside both the 0x7 and 0x6 masks, so a new model rebinds loading,
            // listeners and adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; it is registered by updateRegistration(0, ...)
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onRefreshingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; any other fieldId returns
            // false and leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving while binding
        // runs sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener viewModelLoadMoreListener = null;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;
        // localize variables for thread safety
        // viewModel
        com.evmera.industrial.cz.software.app.AppViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a loading-only change leaves 0x1, and 0x1 & 0x6 is 0, so the listeners and
            // adapter stay null here and are not rebound below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                viewModelRefreshListener = viewModel.getRefreshListener();
                viewModelAdapter = viewModel.getAdapter();
            }
            // read viewModel.loading
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Re-points local field 0 at the current model's loading field, so replacing the view
            // model moves observation to the new model; with no model, null is passed.
            updateRegistration(0, viewModelLoading);
            // safeUnbox turns a null Boolean into false, so a missing model or an empty loading
            // field shows as not refreshing.
            viewModelLoadingGet = safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever any bit is set, because loading is re-read on every pass.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.swipeRefresh, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A fresh linear layout-manager factory is passed each time this block runs.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.swipeRefresh, viewModelRefreshListener);
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.recyclerView, viewModelAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(),
        null, null, null, viewModelLoadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
