package com.basic.library.utils;

import android.app.Activity;

/** Light (dark-icon) or dark status bar for an activity. */
public class StatusBarHelper {
    public static void setLightStatusBar(Activity activity, boolean light) {
        WindowUtils.setStatusBarDarkIcons(activity.getWindow(), light);
    }
}
