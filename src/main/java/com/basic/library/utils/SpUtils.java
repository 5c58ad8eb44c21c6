/*
 * Boolean flags in named private SharedPreferences files, reached through the application
 * instance.
 */
package com.basic.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.basic.library.base.BaseApplication;

/** Flags kept in the preference file the caller names. */
public class SpUtils {
    /**
     * Opened afresh per call; the name picks the file.
     */
    private static SharedPreferences prefs(String spName) {
        return BaseApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String spName, String key, boolean defValue) {
        return prefs(spName).getBoolean(key, defValue);
    }

    public static void putBoolean(String spName, String key, boolean value) {
        // apply: visible to reads at once, saved to disk in the background.
        prefs(spName).edit().putBoolean(key, value).apply();
    }

    /**
     * Same result as getBoolean under a shorter name.
     */
    public static boolean get(String spName, String key, boolean defValue) {
        return getBoolean(spName, key, defValue);
    }
}
