/*
 * Shrinks ViewPager pages as they move off centre. The centred page is drawn at full size and its
 * neighbours at 90%; height always scales, width only when scaleX is set.
 */
package com.evmera.industrial.cz.industrial.cloud;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final boolean scaleX;
    /**
     * The centred page grows by this much over the side pages' 0.9, so it reaches 1.0.
     */
    private static final float scaleValue = 1 - 0.9f;

    public ScalePageTransformer(boolean scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 让position始终保持在[-1,1]之间, 而不是无限大减小
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // 当前页缩放为1, 两侧页缩小到0.9
        float scaleFactor = (position < 0 ? position + 1 : 1 - position) * scaleValue + 0.9f;

        // For position -0.5: (-0.5 + 1) × 0.1 + 0.9 = 0.95; at 0 the factor is 1.0, and at ±1 or
        // beyond it is 0.9.
        if (scaleX) {
            page.setScaleX(scaleFactor);
        }
        page.setScaleY(scaleFactor);
    }
}
