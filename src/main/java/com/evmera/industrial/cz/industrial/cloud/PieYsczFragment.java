package com.evmera.industrial.cz.industrial.cloud;

import android.os.Bundle;
import android.view.View;

import com.basic.library.utils.LiveDataBus;
import com.github.mikephil.charting.charts.PieChart;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentPieYsczBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class PieYsczFragment extends AppBaseFragment<FragmentPieYsczBinding, PieViewModel> {

    /**
     * Made again in initView for each new view; finds the chart in that view on first use. It must
     * not be read before the view exists.
     */
    private Lazy<PieChartStyler> chartLazy;

    private PieChartStyler getChart() {
        return chartLazy.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pie_yscz;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        PieChart mPieChart = getView().findViewById(R.id.pie_chart);
        // An empty text keeps the chart blank until the first report loads.
        mPieChart.setNoDataText("");
        chartLazy = LazyKt.lazy(() -> new PieChartStyler(mPieChart).style());
        viewModel.loadReport(it -> {
            getChart().bindData(it);
            return Unit.INSTANCE;
        });

        // Any post on the "刷新" channel reloads the report. The observer lives only as long as this
        // fragment's view.
        LiveDataBus.Companion.getInstance().getChannel("刷新").observe(getViewLifecycleOwner(), it -> {
            viewModel.loadReport(list -> {
                getChart().bindData(list);
                return Unit.INSTANCE;
            });
        });
    }
}
