/*
 * Null-tolerant readers for org.json objects plus a shared timestamp format, used when
 * APPUpdateManager parses server replies by hand.
 */
package com.dorlalin.appupdatemodular;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class UtilKt {
    /**
     * The pattern carries no zone, so timestamps are read in the device's default time zone.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static final SimpleDateFormat getFormat() {
        return format;
    }

    public static final String hasGetString(JSONObject object, String name) throws JSONException {
        // A missing key and a value whose string form is "null" both map to null, and org.json
        // renders a JSON null that way.
        return !object.has(name) || "null".equals(object.getString(name)) ? null
                : object.getString(name);
    }

    public static final boolean hasGetBoolean(JSONObject object, String name) throws JSONException {
        return !object.has(name) || "null".equals(object.getString(name)) ? false
                : object.getBoolean(name);
    }

    public static final int hasGetInt(JSONObject object, String name) throws JSONException {
        // A missing key gives 0; there is no "null" check here, so a JSON null reaches getInt,
        // which throws JSONException.
        return !object.has(name) ? 0
                : object.getInt(name);
    }

    // Always parses with the shared format; returns null when parsing fails
    public static final Date parse1(DateFormat format, String source) {
        try {
            return UtilKt.format.parse(source);
        } catch (Exception e) {
            return null;
        }
    }
}
