// Stand-in for utdid's PhoneInfoUtils; the obfuscated names are kept because com.ta.utdid2.device.b calls them (no utdid jar is used).
package com.ta.utdid2.a.a;

import android.content.Context;
import android.provider.Settings;

public class d_2 {
    /** IMEI: not readable by apps, so the device's ANDROID_ID stands for it. */
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** IMSI: not readable by apps, so it is empty. */
    public static String b(Context context) {
        return "";
    }
}
