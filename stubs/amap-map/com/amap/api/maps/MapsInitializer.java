// Stand-in for AMap 3D map's MapsInitializer (com.amap.api.maps): records the privacy-consent flags; there is no map SDK here.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    static boolean privacyContains, privacyShown, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
