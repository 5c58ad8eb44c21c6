/*
 * Binds the message-center layout, a LinearLayoutCompat root with an included light title bar, to
 * a BaseViewModel whose only use is being handed on to that title bar. The dirty mask has two
 * bits: 0x1 when the view model is set and 0x2 for a full invalidation. No observable fields are
 * registered, so onFieldChange always returns false. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the title bar, and executeBindings ends by running the title
 * bar's pending bindings.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class ActivityMsgCenterBindingImpl extends ActivityMsgCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        // The root (slot 0) includes base_titlebar_light, whose binding is placed in slot 1 of the
        // 2-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {1},
            new int[] {R.layout.base_titlebar_light});
        // No untagged views need mapping, so no ID map is built.
        idIndexMap = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // currentPendingBindings
    private long mDirtyFlags = -1L;
    /**
     * Filled from slot 1 in the constructor and used without null checks in every method below.
     */
    @Nullable
    private final com.basic.library.databinding.BaseTitlebarLightBinding titlebar;

    public ActivityMsgCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, idIndexMap));
    }
    private ActivityMsgCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing here calls updateRegistration.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (BaseTitlebarLightBinding) bindings[1];
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough because executeBindings tests only mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so it fully rebinds with this one.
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
        // The title bar's pending work counts as this binding's pending work.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.vm; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((com.basic.library.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.basic.library.base.BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar shares the screen's lifecycle owner.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.basic.library.base.BaseViewModel viewModel = mViewModel;

        // Either bit (a new view model or a full invalidation) re-sends the view model to the
        // title bar.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titlebar.setViewModel(viewModel);
        }
        // Runs the title bar's bindings after the view model has been handed over in this pass.
        executeBindingsOn(titlebar);
    }
}
