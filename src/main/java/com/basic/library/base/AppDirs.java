/*
 * Picks, once when the class loads, the directory used for cache files: external cache storage if
 * the platform returns one, else internal cache storage. The result is stored in a static field
 * and returned by getCacheDir. Loading the class needs BaseApplication.onCreate to have already
 * set the application instance.
 */
package com.basic.library.base;

import android.os.Environment;

import java.io.File;

public final class AppDirs {
    public static double latitude = 31.516526, longitude = 120.488869;

    public static String packageName;

    private static File cacheDir;

    static {
        packageName = BaseApplication.getInstance().getPackageName();
        File dir = BaseApplication
                .getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, so internal cache
        // storage is used instead.
        if (dir == null) {
            dir = BaseApplication.getInstance().getCacheDir();
        }
        cacheDir = dir;
        // fall back to internal storage when external storage is unavailable
        if (BaseApplication.getInstance()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null) {
            BaseApplication.getInstance().getFilesDir();
        }

        if (BaseApplication.getInstance()
                .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) == null) {
            BaseApplication.getInstance().getFilesDir();
        }

    }

    private AppDirs() {
    }

    public static File getCacheDir() {
        return cacheDir;
    }

}
