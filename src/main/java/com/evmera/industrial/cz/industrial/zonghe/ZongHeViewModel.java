/*
 * Backs a paged list of solutions plus a banner. onRefresh clears the adapter and loads, while
 * onLoadMoreRequested loads without clearing. Both go through loadSolutions, which builds the
 * request path from the adapter's page and pageSize and appends the returned list. clickListener
 * opens a web page or an image viewer according to the item detail's category. loadBanner is a
 * separate request whose result reaches the caller through BannerCallback.
 */
package com.evmera.industrial.cz.industrial.zonghe;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.ListResult;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.OssDataModel;
import com.evmera.industrial.cz.bean.SolutionInfo;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 说明:综合解决方案
 */
public final class ZongHeViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Handed to the adapter as its initial data.
     */
    private ArrayList<SolutionInfo> solutions = new ArrayList<>();

    private MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> adapter = new MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder>(R.layout.item_zhjjfa, 3, solutions) {
        @Override
        protected void convert(@NonNull MBaseViewHolder helper, SolutionInfo item) {

        }
    };

    /**
     * Routes by detail category only, with no table of names; this class exposes it through
     * getClickListener but does not register it itself.
     */
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onItemClickFiltered(@Nullable BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Reads the tapped item from the adapter passed in; a null adapter or null data leaves
            // it null, and the tap ends with no navigation.
            Object item = null;
            if (null != adapter) {
                List<?> data = adapter.getData();
                if (null != data) {
                    item = data.get(position);
                }
            }
            SolutionInfo solutionInfo = null;
            if (item instanceof SolutionInfo) {
                solutionInfo = (SolutionInfo) item;
            }
            Integer category = null;
            if (null != solutionInfo && null != solutionInfo.getDetail()) {
                category = solutionInfo.getDetail().getCategory();
            }
            // A missing detail or category means the tap is ignored.
            if (null == category) {
                return;
            }
            // Category 1 sends the name as title and the URL under "info", category 0 sends the
            // image list under "image", and any other value opens nothing.
            if (category == 1) {//1-网页，0-图片
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                bundle.putString("info", solutionInfo.getDetail().getUrl());
                navigateToWithBundle(WebActivity.class, bundle);
            } else if (category == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                bundle.putParcelableArrayList("image", solutionInfo.getDetail().getImages());
                navigateToWithBundle(OnlyImagesActivity.class, bundle);
            }
        }

        @Override
        public void onChildClickFiltered(@Nullable BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        }

        @Override
        public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        }
    };

    /**
     * Starts false, and nothing in this class changes it.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);

    public ZongHeViewModel(Application application) {
        super(application);
    }

    public final MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    public final ObservableField<Boolean> getLoading() {
        return loading;
    }

    private void loadSolutions() {
        // The path uses the adapter's page and pageSize as they stand when this is called, so page
        // 2 with pageSize 10 requests solution/2/10; this method never advances page itself.
        RequestClient.getInstance().request(view, "solution/" + adapter.page + "/" + adapter.pageSize, null, new RequestClient.ResponseCallback<DataResultNew<ListResult<SolutionInfo>>>() {

            @Override
            public void onSuccess(DataResultNew<ListResult<SolutionInfo>> response) {
                // A missing data wrapper passes null to addAll in place of the list.
                adapter.addAll(response.getData() == null ? null : response.getData().getList());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same request as a refresh, only without clearing, so whether a different page
        // comes back depends on the adapter's page value.
        loadSolutions();
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes a refresh replace the list rather than add to it.
        adapter.clearData();
        loadSolutions();
    }

    public final void loadBanner(final Function1<? super ArrayList<OssDataModel>, Unit> callback) {
        // Passes null where the list requests pass view; BannerCallback calls callback only when
        // the data is non-null.
        RequestClient.getInstance().request(null, "solution/banner", null, new BannerCallback(callback));
    }
}
