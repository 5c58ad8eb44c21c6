/*
 * Builds one `a` object from values read through a Context, keeps it in a static field and returns
 * it on later calls. b(Context) creates it lazily under the class lock. a(Context) fills it under
 * the a_5 lock and stamps it with an Adler32 value from a(a).
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.a.a.f_2;

import java.util.zip.Adler32;

public class b {
    private static a a;
    static final Object a_5 = new Object();

    /**
     * Joins five getter results, where null prints as "null", and returns the Adler32 of the
     * string's default-charset bytes. It returns 0 for a null argument or when f_2.a_5 accepts the
     * string.
     */
    static long a(a deviceToken) {
        if (deviceToken != null) {
            String plain = String.format("%s%s%s%s%s", deviceToken.e(), deviceToken.getDeviceId(), deviceToken.a(), deviceToken.getImsi(), deviceToken.d());
            if (!f_2.a_5(plain)) {
                Adler32 adl = new Adler32();
                adl.reset();
                adl.update(plain.getBytes());
                return adl.getValue();
            }
        }
        return 0;
    }

    private static a a(Context context) {
        if (context != null) {
            synchronized (a_5) {
                String utdid = c_2.a(context).getValue();
                if (!f_2.a_5(utdid)) {
                    // Removes one trailing newline only.
                    if (utdid.endsWith("\n")) {
                        utdid = utdid.substring(0, utdid.length() - 1);
                    }
                    a token = new a();
                    long timestamp = System.currentTimeMillis();
                    String imei = com.ta.utdid2.a.a.d_2.a(context);
                    String imsi = com.ta.utdid2.a.a.d_2.b(context);
                    token.c(imei);
                    token.a(imei);
                    token.b(timestamp);
                    token.b(imsi);
                    token.d(utdid);
                    // Computed last, after all setters have run.
                    token.a(a(token));
                    return token;
                }
            }
        }
        return null;
    }

    /**
     * A null result is not cached, so later calls try again. The static lock keeps two threads
     * from building the object at once.
     */
    public static synchronized a b(Context context) {
        a deviceInfo;
        if (a != null) {
            deviceInfo = a;
        } else if (context != null) {
            a = a(context);
            deviceInfo = a;
        } else {
            deviceInfo = null;
        }
        return deviceInfo;
    }
}
