/*
 * Connects the city chooser's view model to its included title bar. setVm stores the model and
 * marks it dirty. executeBindings then hands it to the title bar binding and runs that binding's
 * own pending pass. Invalidation, the pending check and the lifecycle owner are each passed on to
 * the title bar too, so the two bindings stay in step.
 */
package com.evmera.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.map.BR;
import com.evmera.map.R;

public class ActivityCityChooseBindingImpl extends ActivityCityChooseBinding {

    /**
     * The root, slot 0, includes base_titlebar_light, whose binding lands in slot 1; the table is
     * sized for those two slots, matching the 2 given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {1}, new int[] {R.layout.base_titlebar_light});
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCityChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ActivityCityChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BaseTitlebarLightBinding) bindings[1]);
        // Makes this binding the title bar's container, so rebind requests from the title bar are
        // routed through this binding's pass.
        setContainedBinding(this.titlebarBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so both refresh in the next pass.
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's flags or the title bar's are set; only the
            // first is read under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titlebarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable BaseViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the
        // screen's lifecycle.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is handed on only when some flag was set. executeBindingsOn runs every
        // time, so the title bar's own pending changes are bound even when this binding had
        // nothing dirty.
        if (dirtyFlags != 0) {
            this.titlebarBinding.setViewModel(this.vm);
        }
        executeBindingsOn(titlebarBinding);
    }
}
