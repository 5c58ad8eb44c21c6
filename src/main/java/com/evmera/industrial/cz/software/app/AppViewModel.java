/*
 * Pages a category's software list from the server into an adapter that AppFragment shares.
 * Pull-to-refresh and the adapter's load-more both end in loadSoftwareList, which builds the
 * request from the category id and the adapter's page and pageSize. A refresh calls clearData
 * first. The view model is itself both listeners and exposes them through getters, next to a
 * loading flag the fragment switches.
 */
package com.evmera.industrial.cz.software.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.ListResult;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SoftwareInfo;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class AppViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stays -1 until setCategoryId is called, and is sent as it stands.
     */
    private long categoryId = -1L;

    //开启刷新功能
    private ObservableField<Boolean> loading = new ObservableField<>(false);
    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this;
    //加载更多的监听
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = this;

    private MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> adapter = new MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder>(R.layout.item_app, BR.vm) {
        @Override protected void convert(@NotNull MBaseViewHolder helper, SoftwareInfo item) {
            // Registers btn_download for child clicks on every bound row; AppFragment's
            // onItemChildClick handles them.
            helper.addOnClickListener(R.id.btn_download);
        }
    };

    @Override public void onInit() {
        // The first load goes through the refresh path, so it also clears first.
        onRefresh();
    }

    public MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public BaseQuickAdapter.RequestLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override public void onRefresh() {
        // clearData runs before the request reads adapter.page, so any reset it makes shapes the
        // next path.
        adapter.clearData();
        loadSoftwareList();
    }

    @Override public void onLoadMoreRequested() {
        // Unlike onRefresh, nothing is cleared before this request.
        loadSoftwareList();
    }

    public ObservableField<Boolean> getLoading() {
        return loading;
    }

    private void loadSoftwareList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", String.valueOf(getCategoryId()));
        // The category id goes as text, e.g. 7 becomes "7"; keyword is always empty here.
        params.put("keyword", "");

        // With page 1 and pageSize 10 the path is software/1/10. The left side is already a
        // String, so '/' is appended as a character and not added as a number.
        RequestClient.getInstance().request(view, "software/" + adapter.page + '/' + adapter.pageSize,
                params, new RequestClient.ResponseCallback<DataResultNew<ListResult<SoftwareInfo>>>() {
                    @Override public void onSuccess(DataResultNew<ListResult<SoftwareInfo>> response) {
                        ListResult<SoftwareInfo> data = response.getData();
                        // A response without data passes null to addAll.
                        adapter.addAll(data == null ? null : data.getList());
                    }
                });
    }
}
