/*
 * Supplies the order list: a list adapter, a click listener, a refresh listener and an observable
 * loading flag, all exposed to the layout through getters. Both onInit and a swipe refresh go
 * through onRefresh, which clears the adapter and calls loadData. loadData tells the view that
 * loading has started, and after 100 ms fills the list with three sample orders and tells the view
 * that loading has finished.
 */
package com.evmera.industrial.cz.shop.order;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.MarketDeviceInfo;

import java.util.ArrayList;

public final class MyOrdersViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as false. The fragment sets it true in onStart and false in onFinish.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);

    /**
     * The view model itself is the swipe listener, exposed through getRefreshListener for binding.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this;

    /**
     * Rows use item_order with the vm variable. convert adds no code of its own.
     */
    private MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> adapter =
            new MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder>(R.layout.item_order, BR.vm) {
                @Override
                protected void convert(MBaseViewHolder helper, MarketDeviceInfo item) {

                }

            };

    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onChildClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) { }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { }

        // Every row opens the same detail screen. The position is ignored and no order data is
        // passed along.
        @Override
        public void onItemClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            navigateTo(OrderDetailActivity.class);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { }
    };

    public MyOrdersViewModel(Application application) {
        super(application);
    }

    @Override
    public void onInit() {
        // The first load uses the same path as a swipe refresh.
        onRefresh();
    }

    public final MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public final ObservableField<Boolean> getLoading() {
        return loading;
    }

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void onRefresh() {
        // Clearing first empties the list straight away while new data is pending.
        adapter.clearData();
        loadData();
    }

    public final SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    private void loadData() {
        // view is the bound fragment, so this switches its loading flag on.
        view.onStart("");
        // Fills the list with sample orders after a short delay
        new Handler().postDelayed(() -> {
            // Clearing again inside the delayed task keeps rows from doubling. If two refreshes
            // are posted close together, each task clears before adding, so the list ends with 3
            // rows rather than 6.
            adapter.clearData();
            ArrayList<MarketDeviceInfo> list = new ArrayList<>();
            Integer imageId = R.drawable.image_item_order;
            list.add(new MarketDeviceInfo(0, "", "", imageId, "锐科/Ray 高光纤激光器 YLR-500系统", "", "", "", 0));
            list.add(new MarketDeviceInfo(0, "", "", imageId, "锐科/Ray 高光纤激光器 YLR-500系统", "", "", "", 0));
            list.add(new MarketDeviceInfo(0, "", "", imageId, "锐科/Ray 高光纤激光器 YLR-500系统", "", "", "", 0));

            // Loading is switched off before the rows are added, in the same main-thread pass.
            view.onFinish("");
            adapter.addAll(list);
        }, 100);
    }

}
