package com.evmera.industrial.cz.shop.category.list;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCommodityListBinding;

/**
 * Commodity list with a right-side filter drawer. Its keyword comes from the "info" extra and then
 * from later values on the "KEYWORD" channel.
 */
public final class CommodityListActivity extends AppBaseActivity<ActivityCommodityListBinding, MarketViewModel> {

    private static final void onKeywordChanged(CommodityListActivity commodityListActivity, String str) {
        ((MarketViewModel) commodityListActivity.viewModel).getKeyword().set(str);
    }

    @Override
    protected void onNoDoubleClick(View view) {
        Integer num = null;
        if (view == null) {
            num = null;
        } else {
            num = Integer.valueOf(view.getId());
        }
        // Only a click on tvFilter acts; tvTime, tvMinimum, tvPrice and a null view do nothing.
        if ((num == null || num.intValue() != R.id.tvTime) && ((num == null || num.intValue() != R.id.tvMinimum) && ((num == null || num.intValue() != R.id.tvPrice) && num != null && num.intValue() == R.id.tvFilter))) {
            // 5 is Gravity.END
            ((DrawerLayout) findViewById(R.id.drawerFilter)).openDrawer(5);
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
        // The observer is tied to this activity's lifecycle. A missing "info" extra leaves the
        // keyword as "".
        LiveDataBus.Companion.getInstance().getTypedChannel("KEYWORD", String.class).observe(this, str -> onKeywordChanged(this, str));
        ((MarketViewModel) this.viewModel).getKeyword().set(getIntent().hasExtra("info") ? getIntent().getStringExtra("info") : "");
    }

    /**
     * onStart and onFinish from the view model set loadingState to true and false.
     */
    @Override
    public void onStart(String str) {
        ((MarketViewModel) this.viewModel).getLoadingState().set(true);
    }

    @Override
    public void onFinish(String str) {
        ((MarketViewModel) this.viewModel).getLoadingState().set(false);
    }
}
