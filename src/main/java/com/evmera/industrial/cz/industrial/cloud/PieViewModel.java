/*
 * Backs the report pie page. It fetches report data, publishes the summed total and release time
 * through observable fields, and fills the legend list adapter. It then hands the detail list to a
 * caller's callback so the chart can be rebound. A page change or a tap on any legend row opens
 * CloudDetailActivity.
 */
package com.evmera.industrial.cz.industrial.cloud;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.net.http.RequestClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.PieDataInfo;
import com.evmera.industrial.cz.bean.StatisticalInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PieViewModel extends BaseViewModel {

    /**
     * Legend list whose rows are tinted by position; its rows come only from loadReport.
     */
    private MyBaseQuickAdapter<PieDataInfo, MBaseViewHolder> adapter;

    public PieViewModel(final Application application) {
        super(application);

        this.adapter = new MyBaseQuickAdapter<PieDataInfo, MBaseViewHolder>(R.layout.item_pie, 3) {
            @Override
            @SuppressLint("UseCompatLoadingForColorStateLists")
            protected void convert(MBaseViewHolder helper, PieDataInfo item) {
                // The legend dot is tinted from PieColors by adapter position, the same index the
                // chart uses for slice colours. List order must stay the same in both. Past the ten
                // colours in that array, positions wrap round to the first, as the chart's slices do.
                Drawable draw = AppCompatResources.getDrawable(helper.itemView.getContext(), R.drawable.shape_circle);
                if (draw != null) {
                    draw.setTint(PieColors.getColors()[helper.getAdapterPosition() % PieColors.getColors().length]);
                }
                TextView view = helper.getView(R.id.tvPie);
                view.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
            }
        };
        this.adapter.noEmptyView();
    }

    public final MyBaseQuickAdapter<PieDataInfo, MBaseViewHolder> getAdapter() {
        return this.adapter;
    }

    /**
     * Sum of the last loaded detail values, as decimal text; empty until the first successful
     * load.
     */
    private ObservableField<String> total = new ObservableField<>("");
    /**
     * Starts as the bare label and gets the release time appended on each successful load,
     * replacing any earlier time.
     */
    private ObservableField<String> updateTime = new ObservableField<>("数据更新时间：");

    /**
     * Works asynchronously: the callback runs from onSuccess with the same list given to the
     * adapter, and is not called when the response carries no data.
     */
    public final void loadReport(final Function1<? super ArrayList<PieDataInfo>, Unit> callback) {
        RequestClient.getInstance().request(view, "report-data", null,
                new RequestClient.ResponseCallback<DataResultNew<StatisticalInfo>>() {
                    @Override public void onSuccess(DataResultNew<StatisticalInfo> response) {
                        StatisticalInfo data = response.getData();
                        if (data != null) {
                            int sum = 0;
                            for (PieDataInfo info : data.getDetail()) {
                                // Each value must be an integer string: "3", "5" and "12" give a
                                // total of "20". A decimal such as "2.5" throws here, even though
                                // the chart would parse it as a float.
                                sum += Integer.parseInt(info.getValue());
                            }
                            total.set(String.valueOf(sum));
                            updateTime.set("数据更新时间：" + data.getReleaseTime());
                            // The adapter holds a plain list on page 1, so addAll replaces the rows:
                            // each reload shows only the returned ones.
                            adapter.addAll(data.getDetail());

                            // Runs after the adapter update, so list and chart get the same rows
                            // in the same order, which the shared colour index relies on.
                            callback.invoke(data.getDetail());
                        }
                    }
                });
    }

    /**
     * Opens the detail screen for any page; selectedPage is passed only to the base class.
     */
    @Override
    public void onPageChanged(int selectedPage) {
        super.onPageChanged(selectedPage);

        // 开启Activity
        navigateTo(CloudDetailActivity.class);
    }

    /**
     * Only a plain item tap does anything, opening the detail screen whatever the position; long
     * and child clicks are ignored.
     */
    private MSimpleClickListener clickListener = new MSimpleClickListener() {
        @Override public void onItemClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            navigateTo(CloudDetailActivity.class);
        }
        @Override public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }
        @Override public void onChildClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }
        @Override public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        }
    };

    public final MSimpleClickListener getClickListener() {
        return clickListener;
    }

    public final ObservableField<String> getUpdateTime() {
        return updateTime;
    }

    public final ObservableField<String> getTotal() {
        return total;
    }
}
