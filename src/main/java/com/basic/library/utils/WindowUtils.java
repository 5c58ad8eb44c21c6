/*
 * Window helpers: dp-to-pixel conversion under two names, the status bar's height read from the
 * platform's "status_bar_height" dimension, and switching the status bar between dark and light
 * icons on API 23 and above.
 */
package com.basic.library.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.basic.library.binding.viewadapter.recyclerview.DividerFactory;

/** Sizes and status-bar settings of the window. */
public class WindowUtils {
    public static int dpToPx(Context context, float dp) {
        return DividerFactory.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such dimension, so the height then falls
        // back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Asks for dark status-bar icons; false where the system has no such setting (before M). */
    public static boolean setStatusBarDarkIcons(Window window, boolean dark) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; every other visibility flag is kept as it was.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
