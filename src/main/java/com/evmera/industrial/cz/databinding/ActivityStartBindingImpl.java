/*
 * Binds a BaseViewModel to a start screen whose only expression wires the start button's click to
 * the view model's pageChangeCommand. With no observable fields there are just two flags: 0x1 when
 * the view model is set and 0x2 for full invalidation. Either one makes executeBindings read the
 * command and bind the click.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.BR;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Image views with ids but no expressions take slots 2 and 3 of four; slot 0 is the root
        // frame and slot 1 the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.iv_start, 2);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.iv_ad, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing is registered for change tracking; slot 3 is
        // passed as ivAd and slot 2 as ivStart.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]);
        this.startButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value and matches mask 0x3, so the first pass
                // binds the button.
                mDirtyFlags = 0x2L;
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
            // 0x1 also matches mask 0x3, so setting the view model rebinds the button click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock so changes made during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelPageChangeCommand = null;
        com.basic.library.base.BaseViewModel viewModel = this.viewModel;

        // pageChangeCommand is read once per pass and not watched, so assigning it again later
        // needs setViewModel or invalidateAll before the button sees it.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageChangeCommand
                    viewModelPageChangeCommand = viewModel.pageChangeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the command stays null and is passed to bindClick as null.
            com.basic.library.binding.view.ViewBindings.bindClick(this.startButton, viewModelPageChangeCommand, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
