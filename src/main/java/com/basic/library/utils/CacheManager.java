package com.basic.library.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache folders (internal and external). */
public class CacheManager {
    /** Measures the caches, empties them and returns the size they had, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            if (dir != null) {
                size += clear(dir);
            }
        }
        return format(size);
    }

    // Deletes what dir holds (not dir itself) and returns the bytes freed
    private static long clear(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    size += clear(f);
                } else {
                    size += f.length();
                }
                f.delete();
            }
        }
        return size;
    }

    private static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }
}
