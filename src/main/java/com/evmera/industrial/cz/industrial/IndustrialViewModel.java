/*
 * Supplies the industrial page with its loading and city fields, two adapters and an item click
 * listener. onInit and pull-to-refresh both run onRefresh. onRefresh requests the service list
 * with num 7 and the solution list with num 6, hands each result to its adapter, and posts on the
 * "刷新" channel. Item clicks route by entry name and detail category to a service center, image or
 * web screen. onPageChanged maps two view ids to activities.
 */
package com.evmera.industrial.cz.industrial;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.LiveDataBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.Detail;
import com.evmera.industrial.cz.bean.SolutionInfo;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.industrial.service.ServiceCenterActivity;
import com.evmera.industrial.cz.industrial.zonghe.ZongHeActivity;
import com.evmera.industrial.cz.web.WebActivity;
import com.evmera.map.CityChooseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class IndustrialViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts false; IndustrialFragment sets it from its onStart and onFinish callbacks.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * Default city until the fragment copies a value from the city channel through getCity.
     */
    private ObservableField<String> city = new ObservableField<>("常州");
    private ArrayList<SolutionInfo> fangAnList = new ArrayList<>();
    private ArrayList<SolutionInfo> menuList = new ArrayList<>();
    /**
     * Field initializers run in source order, so the lists above already exist when each adapter
     * is built over them.
     */
    private MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> fangAnAdapter = new FangAnAdapter(fangAnList);
    private MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> menuAdapter = new MenuAdapter(menuList);
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onChildClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }

        @Override
        public void onItemClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Integer category = null;
            // Each step yields null if the one before it did, so a click on an adapter without
            // data or on a non-SolutionInfo item falls through to doing nothing.
            List<?> data = adapter == null ? null : adapter.getData();
            Object item = data == null ? null : data.get(position);
            SolutionInfo solutionInfo = item instanceof SolutionInfo ? (SolutionInfo) item : null;
            // The name check runs first, so the entry appended by loadServices opens
            // ServiceCenterActivity before any detail is read.
            if (Objects.equals(solutionInfo == null ? null : solutionInfo.getName(), "全部服务")) {
                IndustrialViewModel.this.navigateTo(ServiceCenterActivity.class);
                return;
            }
            Detail detail = solutionInfo == null ? null : solutionInfo.getDetail();
            if (detail != null) {
                category = detail.getCategory();
            }
            // Category 0 opens OnlyImagesActivity with the name and images, and 1 opens
            // WebActivity with the name and URL; a null detail or any other category, say 2, does
            // nothing.
            if (category != null && category.intValue() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                bundle.putParcelableArrayList("image", solutionInfo.getDetail().getImages());
                IndustrialViewModel.this.navigateToWithBundle(OnlyImagesActivity.class, bundle);
            } else if (category != null && category.intValue() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                bundle.putString("info", solutionInfo.getDetail().getUrl());
                IndustrialViewModel.this.navigateToWithBundle(WebActivity.class, bundle);
            }
        }

        @Override
        public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }
    };

    public IndustrialViewModel(Application application) {
        super(application);
    }

    @Override
    public void onInit() {
        // The first load uses the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onPageChanged(int viewId) {
        Class<?> cls;
        // textView9 opens ZongHeActivity, tvloc opens CityChooseActivity, and any other id returns
        // without navigating.
        if (viewId == R.id.textView9) {
            cls = ZongHeActivity.class;
        } else if (viewId != R.id.tvloc) {
            return;
        } else {
            cls = CityChooseActivity.class;
        }
        navigateTo(cls);
    }

    private final void loadSolutions() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("num", "6");
        // Only the success callback is handled here; the result list is handed to the adapter as
        // returned.
        RequestClient.getInstance().request(null, "solution/list", hashMap, new RequestClient.ResponseCallback<DataResultNew<ArrayList<SolutionInfo>>>() {
            @Override
            public void onSuccess(DataResultNew<ArrayList<SolutionInfo>> dataResultNew) {
                getFangAnAdapter().addAll(dataResultNew.getData());
            }
        });
    }

    private final void loadServices() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("num", "7");
        RequestClient.getInstance().request(view, "service/list", hashMap, new RequestClient.ResponseCallback<DataResultNew<ArrayList<SolutionInfo>>>() {
            @Override
            public void onSuccess(DataResultNew<ArrayList<SolutionInfo>> dataResultNew) {
                ArrayList<SolutionInfo> data = dataResultNew.getData();
                // A null result skips the extra entry and reaches addAll as null.
                if (data != null) {
                    // Extra entry that opens the full service list
                    data.add(new SolutionInfo("", null, "全部服务", 0L, 0L, 0, null));
                }
                getMenuAdapter().addAll(data);
            }
        });
    }

    public final MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> getFangAnAdapter() {
        return this.fangAnAdapter;
    }

    public final MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> getMenuAdapter() {
        return this.menuAdapter;
    }

    public final ObservableField<String> getCity() {
        return this.city;
    }

    public final MSimpleClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public void onRefresh() {
        loadServices();
        loadSolutions();
        // Posted right after both requests are issued, without waiting for their callbacks, so
        // observers of this channel are signalled on every refresh.
        LiveDataBus.Companion.getInstance().getChannel("刷新").postValue(null);
    }

    public final ObservableField<Boolean> getLoading() {
        return this.loading;
    }
}
