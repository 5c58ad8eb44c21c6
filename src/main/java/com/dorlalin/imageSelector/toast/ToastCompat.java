/*
 * Shows a plain Toasty toast with the given message in the given context.
 */
package com.dorlalin.imageSelector.toast;

import android.content.Context;

import es.dmoral.toasty.Toasty;

public class ToastCompat {
    public static void show(Context context, String message) {
        Toasty.normal(context,message).show();
    }
}
