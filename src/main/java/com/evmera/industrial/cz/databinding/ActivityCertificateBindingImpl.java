/*
 * Binds the certificate screen's layout: an included light title bar and a RecyclerView, both fed
 * from a CertificateViewModel set under the variable vm. Setting the model or invalidating sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * hands the model to the title bar, rebinds the list as a two-column grid and runs the title bar's
 * own pending pass. Bit 0x1 means a new model and 0x2 a full invalidation.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.certificate.CertificateViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityCertificateBindingImpl extends ActivityCertificateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three binding slots: 0 is the root, 1 the RecyclerView, and 2 the title bar included
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {2}, new int[] {R.layout.base_titlebar_light});
    }

    @NonNull
    private final BaseTitlebarLightBinding titlebar;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the three slots before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titlebar = (BaseTitlebarLightBinding) bindings[2];
        setContainedBinding(this.titlebar);
        root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the list is bound with a null adapter even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar is a separate binding, so it needs the same owner to observe
        // lifecycle-aware data.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((CertificateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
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
        CertificateViewModel viewModel = mViewModel;
        // Mask 0x3 covers both bits, so a new model (0x1) or an invalidation (0x2) rebinds; a null
        // model binds a null adapter and a null click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            titlebar.setViewModel(viewModel);
            ViewAdapter.bindRecyclerView(recyclerView, viewModel != null ? viewModel.getAdapter() : null, LayoutManagers.grid(2), null, viewModel != null ? viewModel.getClickListener() : null, null, null);
        }
        // Runs after setViewModel above, so the title bar binds the model it was just given.
        executeBindingsOn(titlebar);
    }
}
