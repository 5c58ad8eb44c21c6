package com.basic.library.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Window set-up of a form screen. */
public class ActivityUtils {
    /** Resizes the screen above the soft keyboard, so its fields stay reachable. */
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
