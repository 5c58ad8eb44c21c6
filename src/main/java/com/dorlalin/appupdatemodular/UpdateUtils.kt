/*
 * Reads this app's version code and name from the package manager and the screen's size in pixels,
 * and formats byte counts.
 */
package com.dorlalin.appupdatemodular

import android.content.Context

object UpdateUtils {
    fun getAppVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** [0] width, [1] height in pixels. */
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.run { intArrayOf(widthPixels, heightPixels) }

    /** e.g. 1536 -> "1.5 kB" (si) or "1.5 KiB". */
    fun humanReadableBytes(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        var value = bytes.toDouble()
        var prefix = -1
        // e.g. 2500000 with si: 2500 after one division, 2.5 after two, prefix 1 picks "M", giving
        // "2.5 MB"; prefix stops at 5, "E".
        while (value >= unit && prefix < 5) {
            value /= unit
            prefix++
        }
        return String.format("%.1f %s%sB", value, (if (si) "kMGTPE" else "KMGTPE")[prefix], if (si) "" else "i")
    }
}
