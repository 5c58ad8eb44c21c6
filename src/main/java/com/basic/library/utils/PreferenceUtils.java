/*
 * Reads and writes strings in a private SharedPreferences file opened by name through the
 * application instance on each call.
 */
package com.basic.library.utils;

import android.content.Context;

import com.basic.library.base.BaseApplication;

/** Texts kept in the preference file the caller names. */
public class PreferenceUtils {
    public static void putString(String name, String key, String value) {
        // apply saves to disk in the background; a read straight after already sees the new value.
        BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(String name, String key, String defValue) {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
