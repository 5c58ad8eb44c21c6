/*
 * Static holder for one privacy URL string, empty at first and replaced whole by each set, null
 * included.
 */
package com.evmera.industrial.cz.start;

public final class PrivacyUrlStore {

    /**
     * 保存后台返回的隐私协议地址，全局共享。
     */

    private static String privacyUrl = "";

    public static final String getPrivacyUrl() {
        return privacyUrl;
    }

    public static final void setPrivacyUrl(String url) {
        privacyUrl = url;
    }
}
