/*
 * Binds a service-center screen's view model to a layout made of a root LinearLayoutCompat, a
 * SwipeRefreshLayout, a RecyclerView and an included light transparent title bar. Setting the view
 * model, or a change in its observable loading field, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the views. The included title bar binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evmera.industrial.cz.BR;

public class ActivityServiceCenterBindingImpl extends ActivityServiceCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include sits inside the view in slot 0 and its binding is stored
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"base_titlebar_tran_light"},
            new int[] {3},
            new int[] {com.evmera.industrial.cz.R.layout.base_titlebar_tran_light});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @Nullable
    private final com.basic.library.databinding.BaseTitlebarTranLightBinding mboundView01;

    public ActivityServiceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the slot array: 0 root layout, 1 swipe
        // layout, 2 recycler view, 3 title bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityServiceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is the loading field that executeBindings watches
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView01 = (com.basic.library.databinding.BaseTitlebarTranLightBinding) bindings[3];
        // Registers the title bar as a child binding so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout used to mark this view for binding lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 replaces the all-ones start value and matches both masks 0x7 and 0x6,
                // so the first pass runs every block.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, or its own views would keep their old
        // values.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.industrial.service.ServiceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.industrial.service.ServiceCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 matches both mask 0x6 (adapter, refresh listener, title bar) and mask 0x7
            // (loading) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading field registered in executeBindings; a true result makes
                // the base class schedule a rebind.
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all, as sent by ObservableField.set) marks loading dirty;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmera.industrial.cz.industrial.service.ServiceCenterViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;

        // Mask 0x7 matches any flag. Example: only loading changed, so the flags are 0x1; this
        // block rereads loading, but the 0x6 blocks are skipped and the adapter and refresh
        // listener stay as they were bound.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registers slot 0 on the current loading field so a new view model's field is
                // the one watched; a null field leaves nothing watched.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading.get());
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title bar binding receives the same view model, null included.
            this.mboundView01.setViewModel(viewModel);
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.mboundView1, viewModel);
            // Linear layout manager; the remaining listener and extra arguments are passed as
            // null.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.recyclerView, viewModelAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any flag, so the loading state is pushed after every view model change as
            // well as after every loading change.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.mboundView1, viewModelLoadingGet);
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
