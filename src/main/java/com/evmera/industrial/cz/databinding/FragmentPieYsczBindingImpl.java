/*
 * Binds a PieViewModel to a layout with a pie chart, several text views, a list and a clickable
 * container. setPieViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, reads only the model values whose masks
 * match, and registers the two observable string fields so that their changes reach onFieldChange.
 * The update-time and total fields each feed one text view. The model's click command, click
 * listener and adapter are rebound only when the model is replaced or everything is invalidated.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.cloud.PieViewModel;

public class FragmentPieYsczBindingImpl extends FragmentPieYsczBinding  {

    /**
     * No included layouts, so mapBindings creates no child bindings and hasPendingBindings only
     * has to check this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each listed id to its slot in the bindings array. Slots 4 to 7 are located by id;
        // the other slots of the eight-slot array come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.digital_textview16, 4);
        sViewsWithIds.put(R.id.view5, 5);
        sViewsWithIds.put(R.id.digital_textview33, 6);
        sViewsWithIds.put(com.evmera.industrialcz.R.id.pie_chart, 7);
    }

    public FragmentPieYsczBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPieYsczBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable field slots: updateTime uses slot 0 and total uses
        // slot 1, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // mapBindings has already used these tags to place the views in the array, so they are
        // cleared; setRootTag then ties this binding to the root view.
        this.constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show model values even if no field ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Every mask tested in executeBindings (0xf,
                // 0xd, 0xe, 0xc) contains it, so the next pass rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false so the caller knows the value was
        // not taken. A value of another type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setPieViewModel((PieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPieViewModel(@Nullable PieViewModel PieViewModel) {
        // A null model is allowed: executeBindings then skips every getter and binds null text, a
        // null command and a null adapter.
        this.viewModel = PieViewModel;
        synchronized(this) {
            // Bit 0x4 matches all three masks 0xd, 0xe and 0xc, so replacing the model re-reads
            // both observable fields and rebinds the clicks and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // updateTime and 1 for total. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateTime(androidx.databinding.ObservableField<java.lang.String> UpdateTime, int fieldId) {
        // Only BR._all marks the field dirty; any other fieldId returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0xd. For example, dirtyFlags 0x1 re-reads
                    // updateTime and resets titleView's text, while 0x1 & 0xe and 0x1 & 0xc are
                    // both 0, so the total, clicks and list are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(androidx.databinding.ObservableField<java.lang.String> Total, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so a change to total updates subtitleView's
                    // text and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // bound sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUpdateTimeGet = null;
        java.lang.String viewModelTotalGet = null;
        com.basic.library.brvah.MSimpleClickListener viewModelClickListener = null;
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpdateTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotal = null;
        com.evmera.industrial.cz.industrial.cloud.PieViewModel viewModel = this.viewModel;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateTime
                        viewModelUpdateTime = viewModel.getUpdateTime();
                    }
                    // Registering under slot 0 routes this field's change callbacks to case 0 of
                    // onFieldChange; with a null model the field passed here is null.
                    updateRegistration(0, viewModelUpdateTime);


                    if (viewModelUpdateTime != null) {
                        // read viewModel.updateTime.get()
                        viewModelUpdateTimeGet = viewModelUpdateTime.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    updateRegistration(1, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.total.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }
            }
        }
        // 0xc holds only the model-replaced and invalidate bits, because the listener, command and
        // adapter are plain reads with no observable to report changes.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getClickListener()
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.pageChangeCommand
                    viewModelClickCommand = viewModel.pageChangeCommand;
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // constraintLayout and subtitleView receive the same command with the same false and 0
            // arguments.
            com.basic.library.binding.view.ViewBindings.bindClick(this.constraintLayout, viewModelClickCommand, false, 0);
            com.basic.library.binding.view.ViewBindings.bindClick(this.subtitleView, viewModelClickCommand, false, 0);
            // The list receives a linear layout manager setting together with the model's adapter
            // and item click listener.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.listView, viewModelAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, viewModelClickListener, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value, from a null model or an unset field, is passed on to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelUpdateTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateTime
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
