/*
 * Adds one coloured view across the top of the window's decor view, sized to the status bar, then
 * shows, hides or recolours it.
 */
package com.basic.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Tints the status bar of a translucent window with a coloured view of the bar's height. */
public class StatusBarTinter {
    private final View tintView;

    public StatusBarTinter(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        // FrameLayout params without gravity keep it at the top left; it starts hidden.
        decor.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtils.getStatusBarHeight(activity)));
    }

    /**
     * Needed to show it; a colour set on its own stays invisible.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
