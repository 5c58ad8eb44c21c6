/*
 * Binds the solutions view model into a title bar, a swipe-refresh container and a list, and keeps
 * the refresh spinner in step with the model's observable loading flag. Dirty bits: 0x1 means the
 * loading field changed, 0x2 a new view model, 0x4 a full invalidation. Each rebind reads and
 * clears the mask under the object lock and re-registers the loading field as observed field 0. It
 * rebinds the title bar, the refresh listener and the list only for bits in 0x6, but sets the
 * spinner state on every pass.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.zonghe.ZongHeViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityZongHeBindingImpl extends ActivityZongHeBinding {

    private static final IncludedLayouts sIncludes;
    static {
        // Four slots: the root in 0, the refresh container in 1, the list in 2 and the included
        // title bar in 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {3}, new int[] {R.layout.base_titlebar_light});
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityZongHeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityZongHeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed field, index 0, which holds the loading flag registered
        // in executeBindings.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (BaseTitlebarLightBinding) bindings[3]);
        setContainedBinding(this.titlebarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return titlebarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((ZongHeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ZongHeViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // Only a whole-value change of the loading field (field 0, reported with BR._all) is
        // handled; returning true after setting 0x1 lets the base class schedule a rebind.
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
        ZongHeViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
        // Registering on every pass moves the listener to a new model's loading field when the
        // model changes, and drops it when the model or its field is null.
        updateRegistration(0, viewModelLoading);
        // Example: a loading change alone leaves 0x1, and 0x1 & 0x6 is 0, so only the spinner line
        // below runs; a new model (0x2) or an invalidation (0x4) rewires everything.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebarBinding.setViewModel(viewModel);
            SwipeRefreshBindings.bindOnRefresh(this.mboundView1, viewModel);
            ViewAdapter.bindRecyclerView(this.recyclerView, viewModel != null ? viewModel.getAdapter() : null, LayoutManagers.linear(), null, viewModel != null ? viewModel.getClickListener() : null, null, viewModel);
        }
        // safeUnbox turns a missing model, a missing field or a null value into false, so the
        // spinner is stopped in those cases.
        SwipeRefreshBindings.bindLoading(this.mboundView1, safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null));
        executeBindingsOn(titlebarBinding);
    }
}
