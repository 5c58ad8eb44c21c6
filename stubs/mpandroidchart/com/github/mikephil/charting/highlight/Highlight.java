// Stand-in for MPAndroidChart 3.1.0 Highlight: the entry index (x) of a selected slice.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
