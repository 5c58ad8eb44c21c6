/*
 * Sets up an MPAndroidChart donut chart and fills it from PieDataInfo lists. style() sets fixed
 * look and touch options, binds placeholder data, starts the grow-in animation and hides the
 * legend. It then returns this so a caller can chain it. bindData builds a new data set and
 * replaces the chart's data on every call.
 */
package com.evmera.industrial.cz.industrial.cloud;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.evmera.industrial.cz.bean.PieDataInfo;

import java.util.ArrayList;

public final class PieChartStyler {

    private final PieChart chart;

    public PieChartStyler(PieChart mPieChart) {
        this.chart = mPieChart;
    }

    public PieChartStyler style() {
        chart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setExtraOffsets(0f, 0f, 0f, 0f);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText("");
        chart.setDrawHoleEnabled(true);
        chart.setTransparentCircleColor(Color.GRAY);
        chart.setHoleRadius(60f);
        chart.setTransparentCircleRadius(60f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setExtraOffsets(0, 0, 0, 0);

        // Gives the chart something to draw and animate before the first report arrives.
        bindData(null);

        chart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);

        return this;
    }

    public void bindData(ArrayList<PieDataInfo> data) {
        ArrayList<PieEntry> entry = new ArrayList<>();
        ArrayList<String> xName = new ArrayList<>();

        // With null, i runs from 0 to 6, so seven slices of value 1 each take one seventh of the
        // ring, about 14.3%.
        if (data == null) {
            for (int i = 0; i <= 6; i++) {
                xName.add("");
                entry.add(new PieEntry(1, i));
            }
        } else {
            for (PieDataInfo info : data) {
                xName.add(info.getName());
                // A value that is not a number throws NumberFormatException here, before setData,
                // so the chart keeps its previous data.
                entry.add(new PieEntry(Float.parseFloat(info.getValue()), info.getSort()));
            }
        }

        PieDataSet dataSet = new PieDataSet(entry, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        // Slice n takes colour n modulo 10, so slice index 11 reuses colour index 1, the same rule
        // the legend tint follows.
        ArrayList<Integer> colors = new ArrayList<Integer>() {{ for (int color : PieColors.getColors()) { add(color); } }};
        dataSet.setColors(colors);

        PieData chartData = new PieData(dataSet);
        chartData.setValueFormatter(new PercentFormatter());
        chartData.setValueTextSize(10f);
        chartData.setValueTextColor(Color.BLACK);
        // Percent mode and the formatter are set, but slice values are not drawn.
        chartData.setDrawValues(false);
        chart.setData(chartData);

        // Clears any highlight left from earlier data, then redraws with the new set.
        chart.highlightValues(null);
        chart.invalidate();
    }
}
