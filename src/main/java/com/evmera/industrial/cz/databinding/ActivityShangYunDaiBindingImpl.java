/*
 * Binds a BaseViewModel to a scroll layout whose only expression passes that view model to an
 * included dark title bar binding. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then hands the view model to the title bar when that bit or the initial full bit
 * is set, and runs the title bar's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the included binding.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evmera.industrial.cz.BR;

public class ActivityShangYunDaiBindingImpl extends ActivityShangYunDaiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include sits inside the view in slot 1 and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"base_titlebar_tran_dark"},
            new int[] {2},
            new int[] {com.evmera.industrial.cz.R.layout.base_titlebar_tran_dark});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry only an id and no expression take the remaining slots 3 to 5, so they
        // are found without binding tags.
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.imageView6, 3);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.view6, 4);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.frameLayout, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ActivityShangYunDaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShangYunDaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the constructor arguments: 5 frame layout, 3 image view, 2 title bar
        // binding, 4 separator view.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.basic.library.databinding.BaseTitlebarTranDarkBinding) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        // Makes the title bar a child binding so rebinds and lifecycle reach it.
        setContainedBinding(this.titlebarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value and matches mask 0x6, so the first pass
                // sets the title bar's view model.
                mDirtyFlags = 0x4L;
        }
        // Forwarded so the included title bar also rebinds all its values.
        titlebarBinding.invalidateAll();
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
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.basic.library.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.basic.library.base.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes with the same lifecycle.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is handled as the title bar binding and sets flag 0x1; executeBindings
                // does not test that bit on its own, so such a change only leads to the title
                // bar's own pass.
                return onChangeTitlebarBinding((com.basic.library.databinding.BaseTitlebarTranDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBinding(com.basic.library.databinding.BaseTitlebarTranDarkBinding TitlebarBinding, int fieldId) {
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
        com.basic.library.base.BaseViewModel viewModel = this.viewModel;
        // Mask 0x6: the view model was set or everything was invalidated. Example: after
        // setViewModel the flags are 0x2, so the title bar gets the new view model, null included.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titlebarBinding.setViewModel(viewModel);
        }
        // Runs the title bar's pending work on every pass, even when no flag of this binding was
        // set.
        executeBindingsOn(titlebarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
