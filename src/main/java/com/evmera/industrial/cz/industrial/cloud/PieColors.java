/*
 * Fixed palette shared by the pie chart's slices and the legend dots: one five-colour run listed
 * twice.
 */
package com.evmera.industrial.cz.industrial.cloud;

import android.graphics.Color;

public final class PieColors {
    private static final int[] colors = {
            Color.parseColor("#038aff"), Color.parseColor("#32c5ff"), Color.parseColor("#44d7b6"),
            Color.parseColor("#F7B500"), Color.parseColor("#FFD094"),
            Color.parseColor("#038aff"), Color.parseColor("#32c5ff"), Color.parseColor("#44d7b6"),
            Color.parseColor("#F7B500"), Color.parseColor("#FFD094"),
    };

    /**
     * Returns the array itself, not a copy.
     */
    public static int[] getColors() {
        return colors;
    }
}
