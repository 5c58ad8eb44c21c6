/*
 * Shows the commodity list for MarketViewModel and keeps its keyword in step with outside changes.
 * initData sets up the title bar, subscribes to the KEYWORD bus channel, and then seeds the
 * keyword from the "info" extra; later bus posts overwrite it. The loading callbacks flip the
 * model's loadingState, and the filter button opens the right-hand drawer.
 */
package com.evmera.industrial.cz.shop.category.list;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCommodityListBinding;

public final class CommodityListActivity extends AppBaseActivity<ActivityCommodityListBinding, MarketViewModel> {

    private void onKeywordChanged(String keyword) {
        viewModel.getKeyword().set(keyword);
    }

    @Override
    protected void onNoDoubleClick(View view) {
        if (view != null && view.getId() == R.id.tvFilter) {
            ((DrawerLayout) findViewById(R.id.drawerFilter)).openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        setTitleText("商品列表");
        setBackCommand(null);
        setMenuCommand(R.drawable.icon_msg1, null);
        // The observer is tied to this activity's lifecycle. An empty string posted by
        // MarketViewModel's clear action arrives here and clears the keyword.
        LiveDataBus.Companion.getInstance().getTypedChannel("KEYWORD", String.class).observe(this, this::onKeywordChanged);
        // Without an "info" extra, the keyword is explicitly reset to the empty string.
        viewModel.getKeyword().set(getIntent().hasExtra("info") ? getIntent().getStringExtra("info") : "");
    }

    @Override
    public void onStart(String str) {
        // This raises the bound loading flag; onFinish below lowers it.
        viewModel.getLoadingState().set(true);
    }

    @Override
    public void onFinish(String str) {
        viewModel.getLoadingState().set(false);
    }
}
