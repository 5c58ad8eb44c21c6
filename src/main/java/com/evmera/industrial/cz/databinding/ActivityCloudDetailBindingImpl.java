/*
 * Wires the cloud detail layout: slot 0 is the root, slot 1 the included light title bar and slot
 * 2 the banner found by id. The only expression forwards the view model to the title bar.
 * setViewModel sets bit 0x1 and invalidateAll sets 0x2. When either bit is set, executeBindings
 * passes the model on and then flushes the title bar.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.base.BaseViewModel;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.yyydjk.library.BannerLayout;

public class ActivityCloudDetailBindingImpl extends ActivityCloudDetailBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // The title bar is included directly under the root, slot 0, and is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {1}, new int[] {R.layout.base_titlebar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_finacy, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCloudDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: includes and id-mapped views are resolved together in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCloudDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BannerLayout) bindings[2], (BaseTitlebarLightBinding) bindings[1]);
        // Registers the title bar as a child binding, so rebinds and the lifecycle reach it.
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
        // Invalidation must cascade, or the title bar would keep its earlier bound values.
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
        // This binding also counts as pending while the title bar is, even when its own flags are
        // clear.
        return titlebarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any set bit, 0x1 or 0x2, forwards the model; with only two bits there is no finer mask.
        if (dirtyFlags != 0) {
            this.titlebarBinding.setViewModel(this.viewModel);
        }
        // Runs the title bar's pass at once, after it received the model.
        executeBindingsOn(titlebarBinding);
    }
}
