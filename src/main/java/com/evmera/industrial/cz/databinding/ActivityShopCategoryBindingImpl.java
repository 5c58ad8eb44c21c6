/*
 * Binds a ShopCategoryViewModel to a layout with a header, a back icon, a title and two recycler
 * views, without includes. Setting the view model sets flag 0x2, a change to its observable
 * backCommand field sets 0x1, and invalidation sets 0x4; each path requests a rebind.
 * executeBindings then uses masks to rebind only what depends on the changed source. System
 * padding is applied on full invalidation, the adapters, item listeners and title click are bound
 * when the view model changes, and the icon's back click is bound on any change.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.BR;

public class ActivityShopCategoryBindingImpl extends ActivityShopCategoryBinding {

    /**
     * No includes and no id-only views, so all six slots come from binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShopCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShopCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 header, 5 category recycler, 4 item recycler, 2 icon, 3 title; slot 0 is
        // the root.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1], (RecyclerView) bindings[5], (RecyclerView) bindings[4]
                ,(ImageView) bindings[2], (TextView) bindings[3]
            );
        // Clears the tag the layout used to mark this view for binding lookup.
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryRecycler.setTag(null);
        this.itemRecycler.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches masks 0x7, 0x6 and 0x4, so the first pass binds every view.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setViewModel((com.evmera.industrial.cz.shop.category.ShopCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmera.industrial.cz.shop.category.ShopCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Flag 0x2 matches masks 0x7 and 0x6, but not 0x4, so the header padding is not applied
        // again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the backCommand field registered in executeBindings; a true result
                // makes the base class request a rebind.
                return onChangeViewModelBackCommand((androidx.databinding.ObservableField<com.basic.library.command.ReplyCommand>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackCommand(androidx.databinding.ObservableField<com.basic.library.command.ReplyCommand> ViewModelBackCommand, int fieldId) {
        // Only a whole-value change (BR._all) marks backCommand dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmera.industrial.cz.shop.category.ShopCategoryViewModel viewModel = this.viewModel;
        com.basic.library.command.ReplyCommand<java.lang.Integer> viewModelPageChangeCommand = null;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelCategoryAdapter = null;
        com.basic.library.brvah.MSimpleClickListener viewModelCategoryClickListener = null;
        com.basic.library.brvah.MSimpleClickListener viewModelCommodityClickListener = null;
        com.basic.library.brvah.MyBaseQuickAdapter viewModelSubCategoryAdapter = null;
        androidx.databinding.ObservableField<com.basic.library.command.ReplyCommand> viewModelBackCommand = null;
        com.basic.library.command.ReplyCommand viewModelBackCommandGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6: the view model was set or everything was invalidated. These values are
                // read once and not watched, so replacing them inside the view model changes
                // nothing until the view model is set again.
                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null view model all of these stay null and are passed to the
                        // recyclers and the title as null.
                        if (viewModel != null) {
                            // read viewModel.pageChangeCommand
                            viewModelPageChangeCommand = viewModel.pageChangeCommand;
                            // read viewModel.categoryAdapter
                            viewModelCategoryAdapter = viewModel.getCategoryAdapter();
                            // read viewModel.subCategoryAdapter
                            viewModelSubCategoryAdapter = viewModel.getSubCategoryAdapter();
                            // read viewModel.commodityClickListener
                            viewModelCommodityClickListener = viewModel.getCommodityClickListener();
                            // read viewModel.categoryClickListener
                            viewModelCategoryClickListener = viewModel.getCategoryClickListener();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
                // Watches the current backCommand field in slot 0 and drops any earlier one; null
                // leaves nothing watched.
                updateRegistration(0, viewModelBackCommand);


                if (viewModelBackCommand != null) {
                    // read viewModel.backCommand.get()
                    viewModelBackCommandGet = viewModelBackCommand.get();
                }
        }
        // Runs only on full invalidation, such as the pass the constructor starts, not on view
        // model or backCommand changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.basic.library.binding.view.ViewBindings.applySystemPadding(this.headerLayout, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The category recycler gets the sub-category adapter in a two-column grid, with the
            // commodity click listener.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.categoryRecycler, viewModelSubCategoryAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2), null, viewModelCommodityClickListener, null, null);
            // The item recycler gets the category adapter in a linear list, with the category
            // click listener.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.itemRecycler, viewModelCategoryAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, viewModelCategoryClickListener, null, null);
            com.basic.library.binding.view.ViewBindings.bindClick(this.titleView, viewModelPageChangeCommand, false, 0);
        }
        // Example: backCommand.set(cmd) gives flags 0x1; only this block runs, so the icon gets
        // the new command while the adapters stay bound.
        if ((dirtyFlags & 0x7L) != 0) {

            com.basic.library.binding.view.ViewBindings.bindClick(this.iconView, viewModelBackCommandGet, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backCommand
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
