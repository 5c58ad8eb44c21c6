/*
 * Binds a ThanksViewModel to a layout with a root LinearLayout, a SwipeRefreshLayout, a
 * RecyclerView and an included light title bar. Setting the view model sets flag 0x2, a change to
 * its observable likedState field sets 0x1, and invalidation sets 0x4. executeBindings takes the
 * flags and rebinds the title bar, refresh listener and list on mask 0x6, and the refresh layout's
 * loading state on any flag. Invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to the included title bar binding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmera.industrial.cz.BR;

public class ActivityThanksListBindingImpl extends ActivityThanksListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the include sits inside the view in slot 0 and its binding is stored in slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"base_titlebar_light"},
            new int[] {3},
            new int[] {com.evmera.industrial.cz.R.layout.base_titlebar_light});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @Nullable
    private final com.basic.library.databinding.BaseTitlebarLightBinding mboundView01;

    public ActivityThanksListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root layout, 1 swipe layout, 2 list, 3 title bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityThanksListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is likedState, watched through updateRegistration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView01 = (com.basic.library.databinding.BaseTitlebarLightBinding) bindings[3];
        // Makes the title bar a child binding so rebinds and lifecycle reach it.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tag the layout used to mark this view for binding lookup.
        this.thanksList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value and matches masks 0x7 and 0x6, so the
                // first pass binds everything.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, or its views would keep old values.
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
        // Pending work in the title bar counts as pending work here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches both masks in executeBindings, so the list, the refresh listener, the
            // title bar and the loading state are all rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes with the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the likedState field registered in executeBindings; a true result
                // makes the base class request a rebind.
                return onChangeViewModelLikedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLikedState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLikedState, int fieldId) {
        // Only a whole-value change (BR._all) marks likedState dirty.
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
            // Copies and clears the flags under the lock so changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmera.industrial.cz.industrial.example.thanks.ThanksViewModel viewModel = this.viewModel;
        com.basic.library.brvah.MSimpleClickListener viewModelClickListener = null;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;
        boolean viewModelLikedStateGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLikedState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6: the view model was set or everything was invalidated. The click
                // listener and adapter are read once here and not watched.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.getClickListener();
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.likedState
                    viewModelLikedState = viewModel.getLikedState();
                }
                // Watches the current likedState field in slot 0 and drops any earlier one; null
                // leaves nothing watched.
                updateRegistration(0, viewModelLikedState);


                if (viewModelLikedState != null) {
                    // read viewModel.likedState.get()
                    viewModelLikedStateGet = ViewDataBinding.safeUnbox(viewModelLikedState.get());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setViewModel(viewModel);
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindOnRefresh(this.mboundView1, viewModel);
            // Two-column grid with the view model's click listener, and the view model itself as
            // the last argument.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.thanksList, viewModelAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2), null, viewModelClickListener, null, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // likedState drives the refresh layout's loading state. Example: likedState.set(true)
            // gives flags 0x1, so only this call runs and the list keeps its adapter.
            com.basic.library.binding.refresh.SwipeRefreshBindings.bindLoading(this.mboundView1, viewModelLikedStateGet);
        }
        // Runs the included title bar's pending work in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.likedState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
