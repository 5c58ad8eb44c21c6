// Stand-in for MPAndroidChart 3.1.0 Legend: stored settings only.
package com.github.mikephil.charting.components;

/**
 * Only stored; unlike MPAndroidChart, no legend is drawn.
 */
public class Legend {
    private boolean enabled = true;
    private float xEntrySpace = 6f, yEntrySpace, yOffset = 3f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
