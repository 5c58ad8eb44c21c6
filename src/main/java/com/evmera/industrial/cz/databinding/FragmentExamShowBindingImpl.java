/*
 * Concrete binding that only maps views. A static id table places the tab layout and pager in
 * binding slots 1 and 2, and the one tagged view takes slot 0. executeBindings merely clears the
 * dirty flag. setViewModel keeps the model without marking anything dirty or scheduling a rebind,
 * since no expression uses it.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.example.ExampleViewModel;
import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;

public class FragmentExamShowBindingImpl extends FragmentExamShowBinding {

    /**
     * Maps view ids to binding slots so mapBindings can find those views by id; slot 0 is taken by
     * the tagged view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlExample, 1);
        sViewsWithIds.put(R.id.vpEmamShow, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExamShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentExamShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 come from the id table; slot 0 is not kept as a field and only has its tag
        // cleared.
        super(bindingComponent, root, 0, (TabLayoutLargeWithViewpager) bindings[1], (ViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit; nonzero keeps hasPendingBindings true until the pass
            // clears it.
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
    }
}
