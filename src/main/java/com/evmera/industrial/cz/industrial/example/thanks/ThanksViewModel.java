/*
 * Backs both the thanks list and the thanks fragment. It holds the adapter, a child-click listener
 * and observable fields for background, avatar and likedState. List pages come from
 * case/customer-thanks and are appended: refresh clears the rows first, while load-more only
 * appends. A btnColl click posts a like whose LikeCallback updates that row, and an imageView2
 * click opens PhotoActivity with the detail image key. loadDisplayImages fills the background and
 * avatar fields from a separate endpoint that does not touch the list.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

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
import com.evmera.industrial.cz.bean.ThanksInfo;
import com.dorlalin.imageSelector.ui.PhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 感谢信
 */
public final class ThanksViewModel extends BaseViewModel implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created once in the constructor. LikeCallback reaches it through getAdapter to redraw a
     * liked row.
     */
    private MyBaseQuickAdapter<ThanksInfo, MBaseViewHolder> adapter;

    public final MyBaseQuickAdapter<ThanksInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Starts false. ThanksListActivity sets it to true in onStart(url) and to false in
     * onFinish(url).
     */
    private ObservableField<Boolean> likedState = new ObservableField<Boolean>(false);

    public final ObservableField<Boolean> getLikedState() {
        return this.likedState;
    }

    public ThanksViewModel(Application application) {
        super(application);

        adapter = new ThanksAdapter();
    }

    // 点击监听
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onItemClickFiltered(
                BaseQuickAdapter<?, ?> adapter, View v, int position
        ) {
        }

        @Override
        public void onChildClickFiltered(
                BaseQuickAdapter<?, ?> adapter, View v, int position
        ) {
            // Boxing the id lets a null view fall through both branches without any action.
            Integer id = v == null ? null : v.getId();
            // If the id is imageView2 the detail image is previewed, if it is btnColl the row is
            // liked, and any other id, including a null view, does nothing.
            if (id == null || id != R.id.imageView2) {
                if (id != null && id == R.id.btnColl) {
                    likeThanks(position);
                }
            } else {
                // The detail image and its OssKey may each be null. Only a non-empty key opens
                // PhotoActivity, and it is passed under "imgurl".
                OssDataModel ossDataModel = ThanksViewModel.this.getAdapter().getData().get(position).getDetailImage();
                String url = ossDataModel != null ? ossDataModel.getOssKey() : null;
                if (!(url == null || url.length() == 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imgurl", url);
                    navigateToWithBundle(PhotoActivity.class, bundle);
                }
            }
        }

        @Override
        public void onItemLongClick(
                BaseQuickAdapter<?, ?> adapter, View v, int position
        ) {
        }

        @Override
        public void onItemChildLongClick(
                BaseQuickAdapter<?, ?> adapter, View v, int position
        ) {
        }
    };

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Empty string until loadDisplayImages succeeds, after which it may become null if the
     * response has no background.
     */
    private ObservableField<String> bgImage = new ObservableField<String>("");

    public final ObservableField<String> getBgField() {
        return this.bgImage;
    }

    private ObservableField<String> avatarImage = new ObservableField<String>("");

    public final ObservableField<String> getAvatarField() {
        return this.avatarImage;
    }

    /**
     * The path is built from the adapter's page and pageSize; for example, page 2 with size 10
     * requests case/customer-thanks/2/10. This method does not change either value.
     */
    private final void loadThanks() {
        RequestClient.getInstance().get(
                view, "case/customer-thanks/" + adapter.page + "/" + adapter.pageSize,
                null, new RequestClient.ResponseCallback<DataResultNew<ListResult<ThanksInfo>>>() {

                    @Override
                    public void onSuccess(DataResultNew<ListResult<ThanksInfo>> response) {
                        ListResult<ThanksInfo> data = response.getData();
                        // A null data object or list adds nothing, so the adapter keeps its
                        // current rows.
                        if (data != null) {
                            ArrayList<ThanksInfo> list = data.getList();
                            if (list != null) {
                                ThanksViewModel.this.getAdapter().addAll(list);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onPageChanged(int id) {
        // Only layoutThanks opens the list screen; every other id is ignored.
        if (id == R.id.layoutThanks) {
            navigateTo(ThanksListActivity.class);
        }
    }

    private final void likeThanks(int position) {
        // The row is read by position now, and the same object and position go to LikeCallback,
        // which changes them only after the POST succeeds.
        final ThanksInfo info = adapter.getData().get(position);

        HashMap<String, String> map = new HashMap<>();
        map.put("thanksId", String.valueOf(info.getThanksId()));
        RequestClient.getInstance().post(
                view,
                "user/customer-like",
                map, new LikeCallback(info, ThanksViewModel.this, position)
        );
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes a refresh replace the rows instead of adding the new
        // page after the old ones.
        adapter.clearData();
        loadThanks();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more calls loadThanks without clearing, so the new page is appended.
        loadThanks();
    }


    /**
     * 获取鸣谢的展示图片
     */
    public final void loadDisplayImages() {
        // Passes null where the list requests pass view.
        RequestClient.getInstance().get(
                null, "case/customer-thanks-display-image", null,
                new RequestClient.ResponseCallback<DataResultNew<ThanksInfo>>() {

                    @Override
                    public void onSuccess(DataResultNew<ThanksInfo> response) {
                        ThanksInfo data = response.getData();
                        if (data != null) {
                            // Each field receives the OssKey, or null when that image is missing.
                            // A response with null data leaves both fields unchanged.
                            getBgField().set(data.getBg() == null ? null : data.getBg().getOssKey());
                            getAvatarField().set(data.getAvatar() == null ? null : data.getAvatar().getOssKey());
                        }
                    }
                }
        );
    }
}
