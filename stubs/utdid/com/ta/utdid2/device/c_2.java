// Stand-in for utdid's UTUtdid; the obfuscated names are kept because com.ta.utdid2.device.b calls them (no utdid jar is used).
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.UUID;

public class c_2 {
    private static c_2 instance;
    private final SharedPreferences prefs;

    private c_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("utdid", Context.MODE_PRIVATE);
    }

    /** instance(Context). */
    public static synchronized c_2 a(Context context) {
        if (instance == null) instance = new c_2(context);
        return instance;
    }

    /** A random id made once and kept in SharedPreferences. */
    public synchronized String getValue() {
        String value = prefs.getString("utdid", null);
        if (value == null) {
            UUID uuid = UUID.randomUUID();
            byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
            value = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("utdid", value).apply();
        }
        return value;
    }
}
