/*
 * Binds a ShopViewModel to a scrolling layout with three clickable images, three clickable text
 * views and three item grids. setShopViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears those bits. If either bit is set, it reads
 * the model's command, three adapters and two click listeners and applies all of them in one pass.
 * No observable fields are registered, so values inside the model reach the views only when the
 * model is set again or everything is invalidated.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.shop.ShopViewModel;
import com.evmera.industrialcz.R;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 18 are found by id. Slots 0 to 9 come from layout tags, and they are exactly
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_shop, 10);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.view2, 11);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.ivShangYunDai, 12);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.imageView7, 13);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.imageView17, 14);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.imageView8, 15);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.digital_textview116, 16);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.digital_textview16, 17);
        sViewsWithIds.put(com.evmera.industrial.cz.R.id.line1, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18, the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing in the model is watched, which matches an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        // The root scroll view and the three lists have no public field in the base class, so they
        // are kept here for executeBindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with 0x1 it forms 0x3, the only mask tested
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the vm id is accepted; other ids return false, and a value that is not a
        // ShopViewModel fails the cast.
        if (BR.vm == variableId) {
            setShopViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopViewModel(@Nullable ShopViewModel ShopViewModel) {
        this.mShopViewModel = ShopViewModel;
        synchronized(this) {
            // Bit 0x1 alone satisfies mask 0x3, so setting a model rebinds every view, exactly as
            // invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a model set during binding leaves a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmera.industrial.cz.shop.ShopViewModel shopViewModel = mShopViewModel;
        com.basic.library.command.ReplyCommand<java.lang.Integer> shopViewModelClickCommand = null;
        com.basic.library.brvah.MyBaseQuickAdapter shopViewModelAdapterMust = null;
        com.basic.library.brvah.MyBaseQuickAdapter shopViewModelAdapterMenu = null;
        com.basic.library.brvah.MyBaseQuickAdapter shopViewModelAdapterHot = null;
        com.basic.library.brvah.MSimpleClickListener shopViewModelDetailClickListener = null;
        com.basic.library.brvah.MSimpleClickListener shopViewModelMenuClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all six reads are skipped, and the binding calls below receive
                // a null command, null adapters and null listeners.
                if (shopViewModel != null) {
                    // read shopViewModel.getAdapterHot()
                    shopViewModelAdapterHot = shopViewModel.getAdapterHot();
                    // read shopViewModel.clickCommand
                    shopViewModelClickCommand = shopViewModel.pageChangeCommand;
                    // read shopViewModel.getDetailClickListener()
                    shopViewModelDetailClickListener = shopViewModel.getDetailClickListener();
                    // read shopViewModel.getAdapterMenu()
                    shopViewModelAdapterMenu = shopViewModel.getAdapterMenu();
                    // read shopViewModel.getAdapterMust()
                    shopViewModelAdapterMust = shopViewModel.getAdapterMust();
                    // read shopViewModel.getMenuClickListener()
                    shopViewModelMenuClickListener = shopViewModel.getMenuClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three images here and the three text views further down all receive one command
            // with the same false and 0 arguments.
            com.basic.library.binding.view.ViewBindings.bindClick(this.imageFirst, shopViewModelClickCommand, false, 0);
            com.basic.library.binding.view.ViewBindings.bindClick(this.imageSecond, shopViewModelClickCommand, false, 0);
            com.basic.library.binding.view.ViewBindings.bindClick(this.imageThird, shopViewModelClickCommand, false, 0);
            // Each list gets its own grid span count: 4 for the menu list, 3 for the must list and
            // 2 for the hot list.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.mboundView5, shopViewModelAdapterMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4), null, shopViewModelMenuClickListener, null, null);
            // The must and hot lists share the detail click listener, while the menu list uses the
            // menu click listener.
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.mboundView8, shopViewModelAdapterMust, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3), null, shopViewModelDetailClickListener, null, null);
            com.basic.library.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.mboundView9, shopViewModelAdapterHot, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2), null, shopViewModelDetailClickListener, null, null);
            com.basic.library.binding.view.ViewBindings.bindClick(this.titleText, shopViewModelClickCommand, false, 0);
            com.basic.library.binding.view.ViewBindings.bindClick(this.subtitleText, shopViewModelClickCommand, false, 0);
            com.basic.library.binding.view.ViewBindings.bindClick(this.valueText, shopViewModelClickCommand, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
