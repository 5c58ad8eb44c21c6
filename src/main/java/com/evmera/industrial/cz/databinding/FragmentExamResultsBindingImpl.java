/*
 * Binds an ExampleViewModel to a single RecyclerView. setViewModel stores the model, raises the vm
 * property change and requests a rebind. executeBindings then hands the model's example adapter
 * and click listener to the recycler binding with a linear layout manager. Bit 0x1 marks a new
 * model and 0x2 a full invalidation, but the pass rebinds whenever a model is present, whichever
 * bit is set.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.industrial.example.ExampleViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentExamResultsBindingImpl extends FragmentExamResultsBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExamResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the tagged RecyclerView, into slot 0; no id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentExamResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // Clears the binding tag left on the view once it has been mapped.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit; nonzero keeps hasPendingBindings true until the scheduled
            // pass runs.
            mDirtyFlags = 0x2L;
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
            setViewModel((ExampleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ExampleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the new model; executeBindings does not test it, so any pending bit
            // leads to the same full rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ExampleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With a null model nothing is called, so any adapter bound earlier stays on the list.
            ViewAdapter.bindRecyclerView(this.recyclerView, viewModel.getExampleAdapter(), LayoutManagers.linear(), null, viewModel.getExampleClickListener(), null, null);
        }
    }
}
