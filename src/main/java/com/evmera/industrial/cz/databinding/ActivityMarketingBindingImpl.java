/*
 * Binds the marketing layout to a MarketViewModel, including an embedded dark title-bar binding.
 * The dirty mask uses 0x1 for currentRbId, 0x2 for currentItem, 0x4 for currentTitle, 0x8 for the
 * title-bar binding, 0x10 for a replaced view model and 0x20 for a full invalidation.
 * Observable-field callbacks and setViewModel set bits under the lock. executeBindings takes and
 * clears the mask, re-reads and re-registers only the affected fields, and updates the radio
 * group, title text and pager. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the title bar, and each pass ends by running the title bar's own pending bindings.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.basic.library.databinding.BaseTitlebarTranDarkBinding;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class ActivityMarketingBindingImpl extends ActivityMarketingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        // Sized to the 10-slot bindings array. setIncludes records that the root (slot 0) includes
        // base_titlebar_tran_dark, whose binding goes into slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, 
            new String[] {"base_titlebar_tran_dark"},
            new int[] {4},
            new int[] {R.layout.base_titlebar_tran_dark});
        // Views without expressions go into slots 5 to 9.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.app_bar, 5);
        idIndexMap.put(R.id.toolbar_layout, 6);
        idIndexMap.put(R.id.rb_market_1, 7);
        idIndexMap.put(R.id.rb_market_2, 8);
        idIndexMap.put(R.id.rb_market_3, 9);
    }
    // views
    @NonNull
    private final android.widget.RadioGroup tabGroup;
    // currentPendingBindings
    private long mDirtyFlags = -1L;

    public ActivityMarketingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must equal the IncludedLayouts size and cover every index used in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, idIndexMap));
    }
    private ActivityMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are 0 (currentRbId), 1 (currentItem), 2 (currentTitle) and 3 (the
        // title-bar binding), matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (BaseTitlebarTranDarkBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Makes this binding the container of the title bar, so the title bar's rebind requests go
        // through this binding.
        setContainedBinding(this.titlebar);
        this.coordinator.setTag(null);
        // The radio group is kept only in this subclass; the base class does not receive it.
        this.tabGroup = (android.widget.RadioGroup) bindings[3];
        this.tabGroup.setTag(null);
        this.title.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x37, 0x30, 0x31, 0x32,
                // 0x34), so it alone redoes everything.
                mDirtyFlags = 0x20L;
        }
        // Resets the child as well, so both bindings fully rebind on the next pass.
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
        // A pending title bar counts as pending here, because its bindings run only from this
        // binding's executeBindings.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding accepts its view model under BR.vm, not BR.viewModel.
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.industrial.market.MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as the
        // screen.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.industrial.market.MarketViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 lies in the 0x30, 0x31, 0x32 and 0x34 masks, so replacing the view model
            // refreshes listeners, checked button, pager page and title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCurrentRbIdChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCurrentItemChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitlebarChanged((BaseTitlebarTranDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCurrentRbIdChanged(androidx.databinding.ObservableField<java.lang.Integer> currentRbId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCurrentItemChanged(androidx.databinding.ObservableField<java.lang.Integer> currentItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> currentTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8, a bit that appears in none of executeBindings' masks. A title-bar change therefore
     * only leads to the final executeBindingsOn call.
     */
    private boolean onTitlebarChanged(BaseTitlebarTranDarkBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take-and-clear under the lock, so a field change raised while bindings run schedules
            // a new pass.
            mDirtyFlags = 0;
        }
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelRbListener = null;
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelIndexListener = null;
        int viewModelCurrentRbIdGet = 0;
        int viewModelCurrentItemGet = 0;
        com.evmera.industrial.cz.industrial.market.MarketViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentTitleGet = null;

        // 0x37 is every bit except 0x8.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexListener
                        viewModelIndexListener = viewModel.getIndexListener();
                        // read viewModel.rbListener
                        viewModelRbListener = viewModel.getRbListener();
                    }
            }
            // Example: a title change gives a mask of 0x4. 0x4 & 0x31 and 0x4 & 0x32 are zero,
            // while 0x4 & 0x34 is nonzero, so only the title block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentRbId = null;

                    if (viewModel != null) {
                        // read viewModel.currentRbId
                        viewModelCurrentRbId = viewModel.getCurrentRbId();
                    }
                    // Re-points slot 0 at the current field; null removes the listener when there
                    // is no view model.
                    updateRegistration(0, viewModelCurrentRbId);


                    if (viewModelCurrentRbId != null) {
                        // read viewModel.currentRbId.get()
                        viewModelCurrentRbIdGet = ViewDataBinding.safeUnbox(viewModelCurrentRbId.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentItem = null;

                    if (viewModel != null) {
                        // read viewModel.currentItem
                        viewModelCurrentItem = viewModel.getCurrentItem();
                    }
                    updateRegistration(1, viewModelCurrentItem);


                    if (viewModelCurrentItem != null) {
                        // read viewModel.currentItem.get()
                        viewModelCurrentItemGet = ViewDataBinding.safeUnbox(viewModelCurrentItem.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTitle = null;

                    if (viewModel != null) {
                        // read viewModel.currentTitle
                        viewModelCurrentTitle = viewModel.getCurrentTitle();
                    }
                    // Slot 2 now watches the current title field, so its later changes arrive
                    // through onTitleChanged.
                    updateRegistration(2, viewModelCurrentTitle);


                    if (viewModelCurrentTitle != null) {
                        // read viewModel.currentTitle.get()
                        viewModelCurrentTitleGet = viewModelCurrentTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The title bar receives the same view model object, and only when the view model is
            // replaced or everything is invalidated.
            this.titlebar.setViewModel(viewModel);
            com.basic.library.binding.radio.RadioGroupBindings.bindCheckedIndex(this.tabGroup, viewModelRbListener);
            // Only the middle pager listener is set, to indexListener; the other two are typed
            // nulls.
            com.basic.library.binding.pager.ViewPagerBindings.bindPageListeners(this.viewPager, (com.basic.library.command.ReplyCommand<com.basic.library.binding.pager.ViewPagerBindings.PageScrollInfo>) null, viewModelIndexListener, (com.basic.library.command.ReplyCommand<java.lang.Integer>) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // viewModelCurrentRbIdGet is 0 when the view model or its field is null.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.tabGroup, viewModelCurrentRbIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCurrentTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Moves the pager to currentItem, which is 0 when there is no field.
            com.basic.library.binding.pager.ViewPagerBindings.setCurrentPage(this.viewPager, viewModelCurrentItemGet, false);
        }
        // Runs after setViewModel above, so the title bar applies the new view model within this
        // same pass.
        executeBindingsOn(titlebar);
    }
}
