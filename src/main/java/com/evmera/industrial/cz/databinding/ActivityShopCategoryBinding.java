/*
 * Base binding type for a shop category screen: it exposes a header layout, two recycler views, an
 * icon and a title as public final fields, each set once by the constructor. It also holds the
 * bindable ShopCategoryViewModel that the generated subclass reads when it binds adapters,
 * listeners and clicks.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.shop.category.ShopCategoryViewModel;

public abstract class ActivityShopCategoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final RecyclerView itemRecycler;
    /**
     * Read by the subclass's executeBindings and assigned through setViewModel, which marks the
     * binding dirty.
     */
    @Bindable
    protected ShopCategoryViewModel viewModel;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    /**
     * Arguments arrive in the order the subclass takes them from its slot array.
     */
    protected ActivityShopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout
            , RecyclerView categoryRecycler
            , RecyclerView itemRecycler
            ,ImageView iconView
            ,TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.categoryRecycler = categoryRecycler;
        this.itemRecycler = itemRecycler;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
