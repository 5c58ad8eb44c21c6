/*
 * Loads the service-center groups and routes taps on the items inside them. onRefresh clears the
 * adapter, requests service/group-list, sorts the returned groups with GroupSortComparator and
 * adds them. Each group row holds a nested RecyclerView, and convert attaches the one shared
 * clickListener to it, so a tap reaches onItemClickFiltered with the nested adapter. The listener
 * first looks up the item's name in SCREENS and opens that screen; only unmapped items fall back
 * to the detail's category.
 */
package com.evmera.industrial.cz.industrial.service;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.base.ContainerActivity;
import com.basic.library.bean.DataResultNew;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SolutionCenterInfo;
import com.evmera.industrial.cz.bean.SolutionInfo;
import com.evmera.industrial.cz.industrial.certificate.CertificateActivity;
import com.evmera.industrial.cz.industrial.digital.DigitalTwinActivity;
import com.evmera.industrial.cz.industrial.education.EducationMergeActivity;
import com.evmera.industrial.cz.industrial.market.MarketingActivity;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.industrial.united.UnitedServicerActivity;
import com.evmera.industrial.cz.software.SoftwareFragment;
import com.evmera.industrial.cz.software.license.LicenseFragment;
import com.evmera.industrial.cz.software.saas.SaasFragment;
import com.evmera.industrial.cz.software.solution.SolutionFragment;
import com.evmera.industrial.cz.web.WebActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceCenterViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {
    // The app's own service screens, by the item name that opens them; fragments open in ContainerActivity.
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keys must match the item names the server sends exactly, and a name not listed here goes
        // to the category routing instead; put replaces on a repeated key, so each name opens one
        // screen.
        SCREENS.put("认证服务", CertificateActivity.class);
        SCREENS.put("联合服务商", UnitedServicerActivity.class);
        SCREENS.put("标准检测认证", MarketingActivity.class);
        SCREENS.put("数字孪生", DigitalTwinActivity.class);
        SCREENS.put("教育培训", EducationMergeActivity.class);
        SCREENS.put("软件资源", SoftwareFragment.class);
        SCREENS.put("SaaS服务", SaasFragment.class);
        SCREENS.put("软件解决方案", SolutionFragment.class);
        SCREENS.put("软件许可", LicenseFragment.class);
    }

    /**
     * Each group row holds its own nested list, and convert only wires that list's touch listener.
     */
    private MyBaseQuickAdapter<SolutionCenterInfo, MBaseViewHolder> adapter = new MyBaseQuickAdapter<SolutionCenterInfo, MBaseViewHolder>(R.layout.item_center, 3) {
        @Override
        protected void convert(@NonNull MBaseViewHolder helper, SolutionCenterInfo item) {
            //子列表的条目点击交由 clickListener 处理
            RecyclerView rcvItem = helper.getView(R.id.rcvItem);
            // The adapter passed to clickListener is the nested list's adapter, so its items are
            // SolutionInfo, not SolutionCenterInfo. A recycled row keeps one listener.
            rcvItem.removeOnItemTouchListener(clickListener);
            rcvItem.addOnItemTouchListener(clickListener);
        }
    };

    /**
     * One instance serves every nested list, so it reads the tapped item from whichever adapter it
     * is handed, not from this class's adapter.
     */
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override
        public void onItemClickFiltered(@Nullable BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Stays null when there is no adapter or no data, which ends in no navigation.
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
            // A non-SolutionInfo item or a name missing from SCREENS leaves screen null and moves
            // on to the category routing.
            Class<?> screen = solutionInfo == null ? null : SCREENS.get(solutionInfo.getName());
            // A fragment can't be started as an activity, so its class name goes under "fragment"
            // to ContainerActivity; for example "SaaS服务" opens ContainerActivity carrying
            // SaasFragment's full class name.
            if (screen != null && Fragment.class.isAssignableFrom(screen)) {
                Bundle bundle = new Bundle();
                bundle.putString("fragment", screen.getName());
                navigateToWithBundle(ContainerActivity.class, bundle);
                // Returning here keeps mapped items out of the category routing even when they
                // carry a detail.
                return;
            } else if (screen != null) {
                // Mapped activities, such as DigitalTwinActivity for "数字孪生", open directly with no
                // extras.
                navigateTo(screen);
                return;
            }
            Integer category = null;
            if (null != solutionInfo && null != solutionInfo.getDetail()) {
                category = solutionInfo.getDetail().getCategory();
            }
            // No detail, or a detail without a category, means the tap does nothing.
            if (null == category) {
                return;
            }
            // Any other category, for example 2, matches neither branch and opens nothing.
            if (category == 1) {//1-网页，0-图片
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                // WebActivity receives the item name as title and the detail URL under "info".
                bundle.putString("info", solutionInfo.getDetail().getUrl());
                navigateToWithBundle(WebActivity.class, bundle);
            } else if (category == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", solutionInfo.getName());
                // OnlyImagesActivity receives the detail's image list under "image".
                bundle.putParcelableArrayList("image", solutionInfo.getDetail().getImages());
                navigateToWithBundle(OnlyImagesActivity.class, bundle);
            }
        }

        // Child clicks and long presses are left unhandled.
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

    public ServiceCenterViewModel(Application application) {
        super(application);
    }

    public final MyBaseQuickAdapter<SolutionCenterInfo, MBaseViewHolder> getAdapter() {
        return adapter;
    }

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Starts false; ServiceCenterActivity sets it true in onStart and false in onFinish.
     */
    private ObservableField<Boolean> loading = new ObservableField<>(false);

    public final ObservableField<Boolean> getLoading() {
        return loading;
    }

    @Override
    public void onRefresh() {
        // Clearing first makes a refresh replace the groups instead of appending to them; the list
        // stays empty until the response arrives.
        adapter.clearData();
        RequestClient.getInstance().request(view, "service/group-list", null, new RequestClient.ResponseCallback<DataResultNew<ArrayList<SolutionCenterInfo>>>() {

            @Override
            public void onSuccess(DataResultNew<ArrayList<SolutionCenterInfo>> response) {
                List<SolutionCenterInfo> data = response.getData();
                // Null data, or a single group, needs no sort.
                if (null != data && data.size() > 1) {
                    // Collections.sort sorts the list in place and is stable, so groups with equal
                    // groupSort keep the server's order.
                    Collections.sort(data, new GroupSortComparator());
                }
                adapter.addAll(response.getData());
            }
        });
    }
}
