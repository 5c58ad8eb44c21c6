/*
 * Binds the finance screen's views to a FinanceViewModel: a swipe-to-refresh container, a vertical
 * list and an included light title bar. Setting the view model, or a change in its loading field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and writes only the views whose inputs changed. The view model goes to the
 * title bar, the refresh listener and the RecyclerView adapter, and the loading flag drives the
 * refresh state. Title bar work is forwarded to its own binding in invalidateAll,
 * hasPendingBindings and setLifecycleOwner, and at the end of executeBindings.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.finance.FinanceViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityFinanceBindingImpl extends ActivityFinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: the root layout is 0, the refresh layout 1, the list 2 and
        // the included title bar 3. The include sits inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {3},
            new int[] {R.layout.base_titlebar_light});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final BaseTitlebarLightBinding titlebarBinding;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;

    /**
     * Maps the inflated tree into the four slots, then hands the array to the private constructor.
     */
    public ActivityFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; slot 0, the view
        // model's loading field, is the only one registered.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        // Must be assigned before the invalidateAll call at the end of the constructor, because
        // invalidateAll calls into the title bar binding.
        this.titlebarBinding = (BaseTitlebarLightBinding) bindings[3];
        setContainedBinding(this.titlebarBinding);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that marked this view for lookup while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only the all-bindings bit set, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is part of every mask tested in executeBindings, so
                // any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit of this binding is set, or if the title bar still has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the "vm" variable is accepted; any other id returns false, so the caller knows it
        // was not set here. A value that is not a FinanceViewModel makes the cast throw.
        if (BR.vm == variableId) {
            setViewModel((FinanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FinanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the adapter, the click listener and
            // the loading field from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading ObservableField registered in executeBindings; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all), as ObservableField.set sends, marks bit 0x1.
        // Returning true makes the base class schedule a rebind.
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
            // Snapshot and clear under the lock. Changes that arrive during this pass then set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        MyBaseQuickAdapter adapter = null;
        MSimpleClickListener adapterClickListener = null;
        FinanceViewModel viewModel = mViewModel;

        // 0x7 covers loading, view model and all bindings. For example, after only a loading
        // change (0x1) this block runs, but the 0x6 blocks below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points observation slot 0 at the current loading field; with a null model it
                // passes null and stops watching the old field. safeUnbox then turns a missing
                // field or value into false.
                updateRegistration(0, viewModelLoading);

                // read safeUnbox(viewModel.loading.get())
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
        }
        // When no view model is set, the adapter and click listener stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.adapter
                    adapter = viewModel.getAdapter();
                    // read ViewModel.adapterClickListener
                    adapterClickListener = viewModel.getClickListener();
                }
        }
        // Runs on a new model or a full rebind. The view model itself also goes to bindOnRefresh
        // and in as the last argument of bindRecyclerView.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebarBinding.setViewModel(viewModel);
            SwipeRefreshBindings.bindOnRefresh(this.mboundView1, viewModel);
            ViewAdapter.bindRecyclerView(this.recyclerView, adapter, LayoutManagers.linear(), null, adapterClickListener, null, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a loading change alone updates only the refresh
            // state.
            SwipeRefreshBindings.bindLoading(this.mboundView1, viewModelLoadingGet);
        }
        // Runs the title bar's pending bindings on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(titlebarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
