/*
 * Binds the info submit screen to a BaseViewModel whose only use here is to be handed to the
 * included title bar. Setting the model raises bit 0x2 in mDirtyFlags and requests a rebind.
 * executeBindings then passes the model on and always runs the title bar's own pending bindings.
 * Invalidation, pending-work checks and the lifecycle owner are forwarded to the title bar binding
 * too.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarTranLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class ActivityInfoSubmitBindingImpl extends ActivityInfoSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the scroll root, 1 the linear container that holds the
        // include and 2 the included title bar. Slots 3 to 12 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"base_titlebar_tran_light"},
            new int[] {2},
            new int[] {R.layout.base_titlebar_tran_light});
        // Views with ids but no bound expressions are still mapped, so the base constructor can
        // receive them by slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView14, 3);
        sViewsWithIds.put(R.id.editText2, 4);
        sViewsWithIds.put(R.id.editText6, 5);
        sViewsWithIds.put(R.id.textView37, 6);
        sViewsWithIds.put(R.id.editText12, 7);
        sViewsWithIds.put(R.id.textView36, 8);
        sViewsWithIds.put(R.id.editText7, 9);
        sViewsWithIds.put(R.id.editText8, 10);
        sViewsWithIds.put(R.id.editText9, 11);
        sViewsWithIds.put(R.id.button, 12);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;

    public ActivityInfoSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInfoSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example,
        // editText12 is slot 7 and editText2 is slot 4.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (ImageView) bindings[3]
            , (BaseTitlebarTranLightBinding) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // titlebarBinding was assigned by the super constructor, so it can be linked here as a
        // contained binding.
        setContainedBinding(this.titlebarBinding);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only mask tested in executeBindings includes 0x4, so that bit alone forces
                // the model to be passed on.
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
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only "vm" is accepted; any other id returns false.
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
                return onTitlebarChanged((BaseTitlebarTranLightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(BaseTitlebarTranLightBinding Titlebar, int fieldId) {
        // Only a whole-object change on the title bar sets bit 0x1. That bit is outside the 0x6
        // mask in executeBindings, so it causes a pass that runs the title bar's bindings without
        // passing the model again.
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
            // Snapshot and clear under the lock, so bits set during the pass carry over to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;

        // 0x6 is the view-model bit or the all-bindings bit. For example, after setViewModel (0x2)
        // the model is passed on, and a null model is passed through as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebarBinding.setViewModel(viewModel);
        }
        // Runs the title bar's pending bindings on every pass.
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
