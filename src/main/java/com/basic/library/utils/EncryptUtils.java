package com.basic.library.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5 padding) with a Base64 key; the result is Base64 text. */
public class EncryptUtils {
    // a stand-in key shared with the backend
    public static final String KEY = "58gPmPQEgHzwlHlw7BSzNg==";

    public static byte[] decodeKey(String key) {
        return Base64.decode(key, Base64.NO_WRAP);
    }

    public static String encrypt(String plain, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
