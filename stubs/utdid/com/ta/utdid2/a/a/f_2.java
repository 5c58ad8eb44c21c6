// Stand-in for utdid's StringUtils; the obfuscated names are kept because com.ta.utdid2.device.b calls them (no utdid jar is used).
package com.ta.utdid2.a.a;

public class f_2 {
    /** isEmpty. */
    public static boolean a_5(String s) {
        return s == null || s.length() == 0;
    }
}
