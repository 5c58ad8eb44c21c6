/*
 * Shows a plain Toasty toast, either with a context the caller passes or, when none is at hand,
 * with the application context taken from the BaseApplication singleton.
 */
package com.basic.library.utils.toast;

import android.content.Context;

import com.basic.library.base.BaseApplication;

import es.dmoral.toasty.Toasty;

public class ToastUtils {
    public static void showToast(Context c, String content) {
        Toasty.normal(c, content).show();
    }

    public static void showAppToast(String content) {
        Toasty.normal(BaseApplication.getInstance().getApplicationContext(), content).show();
    }
}
