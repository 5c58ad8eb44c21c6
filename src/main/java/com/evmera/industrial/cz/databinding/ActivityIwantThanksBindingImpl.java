/*
 * Binds the thanks screen to a BaseViewModel that is only forwarded to the included light title
 * bar. setViewModel marks bit 0x2 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and passes the model on when the model bit or the all-bindings bit is set. It
 * then runs the title bar's pending bindings. Invalidation, pending-work checks and the lifecycle
 * owner are forwarded to the title bar as well.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class ActivityIwantThanksBindingImpl extends ActivityIwantThanksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the constraint root that holds the include, 1 the title bar,
        // 2 the picture frame and 3 the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_titlebar_light"},
            new int[] {1},
            new int[] {R.layout.base_titlebar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_pic, 2);
        sViewsWithIds.put(R.id.button2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityIwantThanksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIwantThanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is button, frame, title bar, so the slots are passed as 3,
        // 2, 1.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (FrameLayout) bindings[2]
            , (BaseTitlebarLightBinding) bindings[1]
            );
        // Links the title bar, set by the super constructor, as a child of this binding.
        setContainedBinding(this.titlebarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the only mask tested in executeBindings, so it alone forces a
                // full pass.
                mDirtyFlags = 0x4L;
        }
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
        // Reports work still pending in the title bar even when this binding has no bits set.
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than "vm" returns false; a value that is not a BaseViewModel makes the cast
        // fail.
        if (BR.vm == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((BaseTitlebarLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(BaseTitlebarLightBinding Titlebar, int fieldId) {
        // Only BR._all marks bit 0x1; any other field id is ignored and returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;

        // For example, a pending 0x2 from setViewModel matches, while 0x1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebarBinding.setViewModel(viewModel);
        }
        executeBindingsOn(titlebarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Titlebar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
