package com.basic.library.utils;

import android.os.SystemClock;

/** Tells a repeated tap on the same item within an interval from a new one. */
public class ClickUtils {
    private static int lastPosition = -1;
    private static long lastTime;

    public static synchronized boolean isFastClick(int position, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = position == lastPosition && now - lastTime < intervalMs;
        lastPosition = position;
        lastTime = now;
        return fast;
    }
}
