/*
 * Drives the commodity list. It is its own refresh and load-more listener, exposes a keyword and a
 * loading flag for binding, and fills a DeviceAdapter with four sample devices. onInit and
 * pull-down both go through onRefresh, which clears the adapter before loading; load-more calls
 * loadData without clearing. In every case setNewData replaces the list. loadData signals start on
 * the view and posts delivery to the current thread's looper, so the adapter update and finish
 * signal run after the current message.
 */
package com.evmera.industrial.cz.shop.category.list;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.utils.LiveDataBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.MarketDeviceInfo;
import com.evmera.industrial.cz.shop.detail.CommDetailActivity;
import com.evmera.industrial.cz.shop.search.ShopSearchActivity;

import java.util.ArrayList;

public final class MarketViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> adapter;
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;
    private MSimpleClickListener itemClickListener;
    /**
     * Starts as an empty string. The activity sets it from the intent extra and the KEYWORD
     * channel, and iv_clear empties it.
     */
    private ObservableField<String> keyword = new ObservableField<>("");
    private ObservableField<Boolean> loadingState = new ObservableField<>(false);
    /**
     * Both listener fields hold this instance, so bindings reach onRefresh and onLoadMoreRequested
     * through the getters below.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    public MarketViewModel(Application application) {
        super(application);
        this.refreshListener = this;
        this.loadMoreListener = this;
        MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> deviceAdapter = new DeviceAdapter();
        deviceAdapter.emptyViewShow(true);
        this.adapter = deviceAdapter;
        this.itemClickListener = new MSimpleClickListener() {
            @Override
            public void onChildClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The position is not passed on, so every device opens the same detail screen.
                MarketViewModel.this.navigateTo(CommDetailActivity.class);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }
        };
    }

    // Fills the list with a fixed set of sample devices
    private void loadData() {
        ArrayList<MarketDeviceInfo> devices = new ArrayList<>();
        devices.add(new MarketDeviceInfo(0, "", "", R.drawable.image_com_01, "锐科/Ray 高光纤激光器 YLR-500系统", "型号：YU09909", "23399.99", "品牌：锐科", 0));
        devices.add(new MarketDeviceInfo(0, "", "", R.drawable.image_com_02, "锐科/Ray 三相铝壳电机 光热光动力 GY900", "型号：YU09909", "18999.99", "品牌：78979912", 0));
        devices.add(new MarketDeviceInfo(0, "", "", R.drawable.image_com_03, "锐科/Ray 操控高性能半导体激光器 FA-3000", "型号：YU09909", "18999.99", "编号：78979912", 0));
        devices.add(new MarketDeviceInfo(0, "", "", R.drawable.image_com_04, "锐科/Ray 镭射威光电激光器热光动力 TLP-300", "型号：YU09909", "18999.99", "编号：78979912", 0));
        // onStart runs before the post, so loading is shown before delivery. Each loadData call is
        // paired with exactly one onFinish in deliverData.
        this.view.onStart("");
        new Handler().post(() -> deliverData(devices));
    }

    private void deliverData(ArrayList<MarketDeviceInfo> devices) {
        // setNewData replaces the whole list, so a load-more after a refresh still leaves four
        // items rather than eight.
        getAdapter().setNewData(devices);
        view.onFinish("");
    }

    @Override
    public void onPageChanged(int viewId) {
        // iv_clear falls through to the clearing below. tv_search opens search with the current
        // keyword as "info". Every other id returns with no effect.
        if (viewId != R.id.iv_clear) {
            if (viewId == R.id.tv_search) {
                Bundle bundle = new Bundle();
                bundle.putString("info", getKeyword().get());
                navigateToWithBundle(ShopSearchActivity.class, bundle);
                return;
            }
            return;
        }
        // Clearing posts an empty string on KEYWORD for observers such as CommodityListActivity,
        // and also empties the field directly.
        LiveDataBus.Companion.getInstance().getChannel("KEYWORD").postValue("");
        this.keyword.set("");
    }

    public final MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> getAdapter() {
        return this.adapter;
    }

    public final ObservableField<String> getKeyword() {
        return this.keyword;
    }

    public final MSimpleClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public void onInit() {
        // The first load goes through the same path as a pull-down, as in the other list models.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // clearData runs first, so the old rows disappear at once rather than when the posted
        // delivery lands.
        this.adapter.clearData();
        loadData();
    }

    public final SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return this.refreshListener;
    }

    public final BaseQuickAdapter.RequestLoadMoreListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    public final ObservableField<Boolean> getLoadingState() {
        return this.loadingState;
    }
}
