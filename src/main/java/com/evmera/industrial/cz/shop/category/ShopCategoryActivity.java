package com.evmera.industrial.cz.shop.category;

import android.annotation.SuppressLint;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityShopCategoryBinding;

/**
 * Category screen opened from a shop tab; the "type" extra picks the highlighted category.
 */
public final class ShopCategoryActivity extends AppBaseActivity<ActivityShopCategoryBinding, ShopCategoryViewModel> {
    public ShopCategoryActivity() {
        this.lightStatusBar = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_category;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    /**
     * A "type" naming a category (e.g. "水冷机") highlights its row; any other title the first. The
     * whole list is redrawn so the marker moves to the new row.
     */
    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    protected void initData() {
        setBackCommand(null);
        // The menu sends its title as a String "type"
        viewModel.setSelectedPosition(Math.max(viewModel.getCategoryAdapter().getData().indexOf(getIntent().getStringExtra("type")), 0));
        viewModel.getCategoryAdapter().notifyDataSetChanged();
    }
}
