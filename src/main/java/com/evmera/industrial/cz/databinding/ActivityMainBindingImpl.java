/*
 * Binds the main screen's layout to a MainViewModel, driving a ViewPager and a RadioGroup of tabs
 * from it. A 64-bit dirty mask records what must be re-read: 0x1 is a selectedTabId value change,
 * 0x2 a selectedIndex value change, 0x4 a replaced view model, and 0x8 a full invalidation.
 * setViewModel and the two field callbacks set bits under the object's lock and request a rebind.
 * executeBindings then takes and clears the mask, reads only the view model parts whose bits are
 * set, re-registers listeners on the two observable fields, and pushes the values into the pager
 * and radio group.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Maps the IDs of views that carry no binding expressions to slots 3 to 5 of the bindings
        // array. The constructor reads slots 0 to 2 as the root layout, the pager and the radio
        // group.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.rb_main_lesson, 3);
        idIndexMap.put(R.id.rb_main_indust, 4);
        idIndexMap.put(R.id.rb_main_my, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // currentPendingBindings
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the bindings array length, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots; slot 0 (selectedTabId) and slot 1
        // (selectedIndex) are the ids later passed to updateRegistration and routed by
        // onFieldChange. The cast order of the array entries must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.basic.library.view.drawableview.DrawableRadioButton) bindings[4]
            , (com.basic.library.view.drawableview.DrawableRadioButton) bindings[3]
            , (com.basic.library.view.drawableview.DrawableRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.viewPager.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabGroup.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first executeBindings pass to apply every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone reaches every block. Each mask in
                // executeBindings (0xf, 0xc, 0xd, 0xe, 0x8) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the state
        // untouched. A value of the wrong type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.evmera.industrial.cz.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.main.MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xc, 0xd and 0xe, so a new view model makes every view-model read
            // run again on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A slot with no case returns false,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onSelectedTabIdChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds selectedTabId. Field id 0 means the whole value changed; only that sets 0x1,
     * which reaches the 0xd step (tab group check).
     */
    private boolean onSelectedTabIdChanged(androidx.databinding.ObservableField<java.lang.Integer> SelectedTabId, int fieldId) {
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
    /**
     * Slot 1 holds selectedIndex. Only a whole-value change (BR._all) sets 0x2, which reaches the
     * 0xe step that moves the pager. Returning true makes the base class schedule a rebind.
     */
    private boolean onSelectedIndexChanged(androidx.databinding.ObservableField<java.lang.Integer> SelectedIndex, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // during the pass therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelTabIdObserver = null;
        // Stays 0 when the view model or its field is null, and that 0 is what gets pushed to the
        // pager.
        int viewModelSelectedIndexGet = 0;
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelTabIndexObserver = null;
        com.evmera.industrial.cz.main.MainViewModel viewModel = this.viewModel;
        int viewModelSelectedTabIdGet = 0;


        if ((dirtyFlags & 0xfL) != 0) {


            // The two commands are re-read only when the view model is replaced (0x4) or
            // everything is invalidated (0x8). Field value changes never reach this block.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIdObserver
                        viewModelTabIdObserver = viewModel.getTabIdObserver();
                        // read viewModel.tabIndexObserver
                        viewModelTabIndexObserver = viewModel.getTabIndexObserver();
                    }
            }
            // Example: a selectedTabId change leaves the mask at 0x1. 0x1 & 0xd is nonzero, while
            // 0x1 & 0xc and 0x1 & 0xe are zero. So only this read and the later radio-group check
            // run.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedTabId = null;

                    if (viewModel != null) {
                        // read viewModel.selectedTabId
                        viewModelSelectedTabId = viewModel.getSelectedTabId();
                    }
                    // Moves the slot-0 listener to the current field. Passing null when there is
                    // no view model drops the old registration, so a discarded field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelSelectedTabId);


                    if (viewModelSelectedTabId != null) {
                        // read viewModel.selectedTabId.get()
                        viewModelSelectedTabIdGet = ViewDataBinding.safeUnbox(viewModelSelectedTabId.get());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedIndex = null;

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                    }
                    // Same re-registration for slot 1, so later selectedIndex changes come back
                    // through onSelectedIndexChanged.
                    updateRegistration(1, viewModelSelectedIndex);


                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.get()
                        viewModelSelectedIndexGet = ViewDataBinding.safeUnbox(viewModelSelectedIndex.get());
                    }
            }
        }
        // Tests 0x8 alone, so the offscreen page limit is set only on a full invalidation, not
        // when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.basic.library.binding.pager.ViewPagerBindings.setOffscreenLimit(this.viewPager, 4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.basic.library.binding.pager.ViewPagerBindings.setCurrentPage(this.viewPager, viewModelSelectedIndexGet, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the middle listener receives tabIndexObserver; the scroll listener and the last
            // listener are passed as typed nulls.
            com.basic.library.binding.pager.ViewPagerBindings.bindPageListeners(this.viewPager, (com.basic.library.command.ReplyCommand<com.basic.library.binding.pager.ViewPagerBindings.PageScrollInfo>) null, viewModelTabIndexObserver, (com.basic.library.command.ReplyCommand<java.lang.Integer>) null);
            com.basic.library.binding.radio.RadioGroupBindings.bindCheckedIndex(this.tabGroup, viewModelTabIdObserver);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shares the 0xd mask with the read above, so viewModelSelectedTabIdGet is always
            // freshly computed here, or 0 if there is no field.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.tabGroup, viewModelSelectedTabIdGet);
        }
    }
}
