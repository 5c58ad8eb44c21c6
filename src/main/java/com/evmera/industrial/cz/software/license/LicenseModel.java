/*
 * Backs the license screen with an adapter of software entries, a loading flag, a refresh listener
 * and a click listener, all exposed by getters. Both initialising and pull-to-refresh clear the
 * adapter and call loadData, which only calls the view's onStart and then onFinish. The adapter's
 * convert and every click handler have empty bodies, so rows are shown but taps do nothing.
 */
package com.evmera.industrial.cz.software.license;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SoftwareInfo;

import org.jetbrains.annotations.NotNull;

public final class LicenseModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {

    public LicenseModel(@NonNull @NotNull Application application) {
        super(application);
    }

    //开启刷新功能
    private ObservableField<Boolean> loading = new ObservableField<>(false);
    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this;

    /**
     * Rows use item_license with the vm binding id.
     */
    private MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> adapter = new MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder>(R.layout.item_license, BR.vm) {
        @Override protected void convert(@NotNull MBaseViewHolder helper, SoftwareInfo item) {

        }
    };

    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override public void onItemClickFiltered(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

        }

        @Override public void onItemChildLongClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

        }

        @Override public void onItemLongClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

        }

        @Override public void onChildClickFiltered(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

        }
    };

    @Override public void onInit() {
        // The first load takes the same path as a pull.
        onRefresh();
    }

    @Override public void onRefresh() {
        // Clearing comes first, so a refresh leaves the list empty, because loadData adds nothing.
        adapter.clearData();
        loadData();
    }

    // Nothing is loaded here: the load starts and ends at once, so a pulled spinner stops.
    private void loadData() {
        // With LicenseFragment as the view, these two calls set loading to true and then straight
        // back to false.
        view.onStart("");
        view.onFinish("");
    }

    public ObservableField<Boolean> getLoading() {
        return loading;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public MSimpleClickListener getClickListener() {
        return clickListener;
    }
}
