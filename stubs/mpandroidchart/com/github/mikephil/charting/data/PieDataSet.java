// Stand-in for MPAndroidChart 3.1.0 PieDataSet: entries plus slice colours and spacing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace, selectionShift = 18f;

    /**
     * The label is ignored, unlike MPAndroidChart, which keeps it.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    // Colours repeat when there are more entries than colours.
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * Kept unclamped, while MPAndroidChart limits slice space to 0..20 dp.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
