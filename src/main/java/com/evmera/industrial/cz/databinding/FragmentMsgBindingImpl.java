/*
 * Binds the message screen's swipe-refresh layout and list to a MsgViewModel through Android data
 * binding. Setting the view model, a change to its observable loading field, or invalidateAll each
 * set a bit in mDirtyFlags (0x2, 0x1, 0x4) and request a rebind. executeBindings later copies and
 * clears those bits under the lock and runs only the bindings whose bits are present. Loading is
 * watched through local field slot 0, so onFieldChange and updateRegistration must use the same
 * index.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import com.evmera.industrial.cz.BR;

public class FragmentMsgBindingImpl extends FragmentMsgBinding  {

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

    public FragmentMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array that mapBindings fills: index 0 is the root swipe-refresh
        // layout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable-field slot, which is used for viewModel.loading.
        super(bindingComponent, root, 1
            );
        this.swipeRefresh = (com.basic.library.view.MySwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, and invalidateAll replaces it with 0x4. That bit alone
        // passes both the 0x7 and 0x6 checks, so the first pass runs every binding.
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
        // Only the vm variable is accepted. Any other id returns false so the caller knows nothing
        // was applied.
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.shop.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.shop.msg.MsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Because 0x2 lies inside both masks, a new view model re-reads loading as well as the
            // adapter, the click listener and the refresh binding.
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
        // Only a whole-value change (BR._all, the id ObservableField.set reports) marks loading
        // dirty. Any other property id is ignored and returns false.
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
            // Copying and clearing under the lock lets a change that arrives during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet_1 = null;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;
        com.evmera.industrial.cz.shop.msg.MsgViewModel viewModel = this.viewModel;
        com.basic.library.brvah.MSimpleClickListener viewModelClickListener = null;

        // Any of the three bits re-reads loading. For example, a loading-only change (0x1) enters
        // here but skips the 0x6 block, so the adapter and click listener stay as already bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registers slot 0 on the current loading field. With a null view model, null
                // is registered, which stops listening to the previous field.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet_1 = viewModelLoading.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // loading value shows as not loading.
                viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet_1);

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.swipeRefresh, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The view model object itself is passed as the refresh argument. The list gets a
            // linear layout manager, the adapter and the click listener, and the remaining
            // arguments are null.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.swipeRefresh, viewModel);
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.recyclerView, viewModelAdapter, LayoutManagers.linear(), null, viewModelClickListener, null, null);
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
