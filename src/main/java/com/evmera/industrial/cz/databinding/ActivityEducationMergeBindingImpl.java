/*
 * Binds the education screen: a radio group and a view pager kept in step with an EduViewModel,
 * plus the included light title bar. Two observables of the model are watched, selectedId as local
 * field 0 and selectedIndex as local field 1. A change to either sets its own bit, so only the
 * matching view is updated. Dirty bits are 0x1 for selectedId, 0x2 for selectedIndex, 0x4 for a
 * new model and 0x8 for a full invalidation.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.binding.pager.ViewPagerBindings;
import com.basic.library.binding.radio.RadioGroupBindings;
import com.basic.library.databinding.BaseTitlebarLightBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.education.EduViewModel;

public class ActivityEducationMergeBindingImpl extends ActivityEducationMergeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Four slots: 0 root, 1 radio group, 2 view pager, and 3 title bar.
        sIncludes.setIncludes(0, new String[] {"base_titlebar_light"}, new int[] {3}, new int[] {R.layout.base_titlebar_light});
    }

    @NonNull
    private final BaseTitlebarLightBinding titlebar;
    @NonNull
    private final RadioGroup mboundView1;
    @NonNull
    private final ViewPager mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEducationMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ActivityEducationMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, matching the two updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.titlebar = (BaseTitlebarLightBinding) bindings[3];
        setContainedBinding(this.titlebar);
        root.setTag(null);
        this.mboundView1 = (RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ViewPager) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((EduViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EduViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slot 0 to bit 0x1 and slot 1 to bit 0x2; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        EduViewModel viewModel = mViewModel;
        // Mask 0xc means a new model or an invalidation; the commands are bound only then, and
        // only when a model is present.
        if ((dirtyFlags & 0xcL) != 0) {
            titlebar.setViewModel(viewModel);
            if (viewModel != null) {
                RadioGroupBindings.bindCheckedIndex(this.mboundView1, viewModel.getLeftCommand());
                ViewPagerBindings.bindPageListeners(this.mboundView2, null, viewModel.getRightCommand(), null);
            }
        }
        // Mask 0xd adds the selectedId bit. Example: the model sets selectedId, so the flags are
        // 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only the checked button changes.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Integer> selectedId = viewModel != null ? viewModel.getSelectedId() : null;
            // Points watch slot 0 at the current model's field, replacing any earlier
            // registration.
            updateRegistration(0, selectedId);
            // A null field or a null value unboxes to 0, which is passed on as the checked button
            // id.
            RadioGroupBindingAdapter.setCheckedButton(this.mboundView1, safeUnbox(selectedId != null ? selectedId.get() : null));
        }
        // Mask 0xe adds the selectedIndex bit, so a page change coming from the model moves only
        // the pager.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<Integer> selectedIndex = viewModel != null ? viewModel.getSelectedIndex() : null;
            updateRegistration(1, selectedIndex);
            // A null field or a null value unboxes to page 0.
            ViewPagerBindings.setCurrentPage(this.mboundView2, safeUnbox(selectedIndex != null ? selectedIndex.get() : null), false);
        }
        executeBindingsOn(titlebar);
    }
}
