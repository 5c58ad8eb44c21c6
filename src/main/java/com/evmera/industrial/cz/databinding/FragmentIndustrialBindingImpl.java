/*
 * Binds an IndustrialViewModel to a swipe-refresh layout, two labels and two RecyclerViews through
 * four dirty bits: 0x1 loading field changed, 0x2 city field changed, 0x4 new model, 0x8 full
 * invalidation. Each binding pass re-registers listeners on the two observable fields. Their
 * changes come back through onFieldChange as 0x1 or 0x2, so the next pass refreshes only the
 * spinner state or the city text.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.basic.library.binding.view.ViewBindings;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.industrial.IndustrialViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentIndustrialBindingImpl extends FragmentIndustrialBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndustrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is a tagged view kept only to clear its tag, and 1 to 5 become the
        // public fields in constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentIndustrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local fields, matching the registrations for loading and city.
        super(bindingComponent, root, 2, (SwipeRefreshLayout) bindings[1], (TextView) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvloc.setTag(null);
        this.rcvMenu.setTag(null);
        this.textView9.setTag(null);
        this.rcvFangan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((IndustrialViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable IndustrialViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x4, which matches all three masks, so a new model refreshes every binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes of local fields 0 (loading) and 1 (city) set a bit; 1L << 0 is
        // 0x1 and 1L << 1 is 0x2.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and reset under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndustrialViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
        ObservableField<String> viewModelCity = viewModel != null ? viewModel.getCity() : null;
        // A null model or field unregisters that slot, so a replaced model stops driving the
        // views.
        updateRegistration(0, viewModelLoading);
        updateRegistration(1, viewModelCity);
        // Listeners, clicks and adapters are set only on a new model or invalidation and only when
        // a model exists; with a null model these views keep what was bound before.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            SwipeRefreshBindings.bindOnRefresh(this.swipeRefresh, viewModel);
            ViewBindings.bindClick(this.tvloc, viewModel.pageChangeCommand, false, 0);
            ViewBindings.bindClick(this.textView9, viewModel.pageChangeCommand, false, 0);
            // The menu and solution lists share the model's click listener.
            ViewAdapter.bindRecyclerView(this.rcvMenu, viewModel.getMenuAdapter(), LayoutManagers.grid(4), null, viewModel.getClickListener(), null, null);
            ViewAdapter.bindRecyclerView(this.rcvFangan, viewModel.getFangAnAdapter(), LayoutManagers.linear(), null, viewModel.getClickListener(), null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a missing field or a null value into false before it reaches
            // bindLoading.
            SwipeRefreshBindings.bindLoading(this.swipeRefresh, safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a city change alone leaves 0x2, which misses 0xc and 0xd and hits 0xe, so
            // only the label text is set.
            TextViewBindingAdapter.setText(this.tvloc, viewModelCity != null ? viewModelCity.get() : null);
        }
    }
}
