// Stand-in for MPAndroidChart 3.1.0 PieEntry: a slice value with attached data.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float y;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.y = value;
        this.data = data;
    }

    public float getY() {
        return y;
    }
}
