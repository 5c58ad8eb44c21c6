package com.evmera.industrial.cz.shop.category;

import android.annotation.SuppressLint;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityShopCategoryBinding;

import g.x.e_2;

/**
 * Category screen opened from a shop tab; the "type" extra picks the highlighted category.
 */
public final class ShopCategoryActivity extends AppBaseActivity<ActivityShopCategoryBinding, ShopCategoryViewModel> {
    public ShopCategoryActivity() {
        this.useDefaultStyle = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_category;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    /**
     * A "type" of 3 (水冷机) gives 2 before e_2.b, matching index 2 of the category list. The whole
     * list is redrawn so the marker moves to the new row.
     */
    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    protected void initData() {
        setBackClickListener(null);
        // The tab position counts the home tab, the category list does not
        ((ShopCategoryViewModel) this.viewModel).setSelectedPosition(e_2.b(getIntent().getIntExtra("type", 0) - 1, 0));
        ((ShopCategoryViewModel) this.viewModel).getCategoryAdapter().notifyDataSetChanged();
    }
}
