/*
 * Binds the digital twin screen: an included light title bar, a swipe-refresh layout and a
 * two-column grid RecyclerView, all fed by a DigitalViewModel set under vm. The model's
 * checkedState observable drives the refresh spinner and is watched as local field 0, so a change
 * to it rebinds only the spinner. Dirty bits are 0x1 for a changed checkedState, 0x2 for a new
 * model and 0x4 for a full invalidation. executeBindings reads and clears them under the lock and
 * rebinds only the blocks whose masks they hit.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.basic.library.view.MySwipeRefreshLayout;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.digital.DigitalViewModel;
import com.evmera.industrial.cz.view.TabLayoutLarge;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityDigitalTwinBindingImpl extends ActivityDigitalTwinBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots: 0 root, 1 refresh layout, 2 list, 3 tab label found by id, and 4 title bar.
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {4}, new int[] {R.layout.base_titlebar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_label, 3);
    }

    @NonNull
    private final BaseTitlebarLightBinding titlebar;
    @NonNull
    private final MySwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDigitalTwinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDigitalTwinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved for checkedState, and the tab layout goes to the
        // base class field.
        super(bindingComponent, root, 1, (TabLayoutLarge) bindings[3]);
        this.titlebar = (BaseTitlebarLightBinding) bindings[4];
        setContainedBinding(this.titlebar);
        root.setTag(null);
        this.mboundView1 = (MySwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the highest bit, and both masks in executeBindings contain it, so an
            // invalidation reruns everything.
            mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setDigitalViewModel((DigitalViewModel) variable);
            return true;
        }
        return false;
    }

    public void setDigitalViewModel(@Nullable DigitalViewModel DigitalViewModel) {
        this.digitalViewModel = DigitalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs outside observers of vm, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the observable watched in slot 0 sets 0x1. Any other id
        // returns false, and no rebind is scheduled.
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
        DigitalViewModel viewModel = digitalViewModel;
        // Mask 0x7 accepts any bit. Example: only checkedState changes, so the flags are 0x1; this
        // block runs and the 0x6 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> checkedState = viewModel != null ? viewModel.getCheckedState() : null;
            // Moves the watch to the current model's field and drops the earlier one, so a
            // replaced model stops driving the spinner.
            updateRegistration(0, checkedState);
            // safeUnbox turns a null field or a null value into false.
            SwipeRefreshBindings.bindLoading(this.mboundView1, safeUnbox(checkedState != null ? checkedState.get() : null));
        }
        // Mask 0x6 means a new model or an invalidation, so the refresh listener and the adapter
        // are not rebound when only the spinner changes.
        if ((dirtyFlags & 0x6L) != 0) {
            titlebar.setViewModel(viewModel);
            SwipeRefreshBindings.bindOnRefresh(this.mboundView1, viewModel != null ? viewModel.getRefreshListener() : null);
            ViewAdapter.bindRecyclerView(this.mboundView2, viewModel != null ? viewModel.getAdapter() : null, LayoutManagers.grid(2), null, viewModel != null ? viewModel.getClickListener() : null, null, null);
        }
        // Flushes the title bar after it has received the model above.
        executeBindingsOn(titlebar);
    }
}
