package com.dorlalin.alibaba.oss.app;

import android.content.Context;
import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The object store's address, bucket and keys: it signs the addresses that show stored objects for a while,
 * and picks the folder an uploaded file goes to by its name.
 */
public class OSSWrapper {
    public interface FCallBack {
        /** The folder for a file of this name. */
        String getFolder(String fileName);
    }

    private static OSSWrapper instance;
    private String ossUrl, bucket, accessKeyId, accessKeySecret, dirImage;
    private FCallBack fCallBack;

    public static synchronized OSSWrapper getInstance() {
        if (instance == null) {
            instance = new OSSWrapper();
        }
        return instance;
    }

    /** stsServer: where temporary keys would come from; null keeps the given keys. */
    public OSSWrapper initParam(String ossUrl, String bucket, String accessKeyId, String accessKeySecret, String stsServer, String dirImage) {
        this.ossUrl = ossUrl.endsWith("/") ? ossUrl.substring(0, ossUrl.length() - 1) : ossUrl;
        this.bucket = bucket;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.dirImage = dirImage;
        return this;
    }

    /** Uses the keys of initParam as they are, with no temporary-key server. */
    public void initOssNoSTS(Context context) {
    }

    public void setFCallBack(FCallBack fCallBack) {
        this.fCallBack = fCallBack;
    }

    public String getFolder(String fileName) {
        return fCallBack != null ? fCallBack.getFolder(fileName) : dirImage;
    }

    /** The object's address, signed to be valid for the given number of seconds. */
    public String getShowTimeUrl(String key, int seconds) throws Exception {
        long expires = System.currentTimeMillis() / 1000 + seconds;
        String signature = sign("GET\n\n\n" + expires + "\n/" + bucket + "/" + key);
        return objectUrl(key) + "?OSSAccessKeyId=" + URLEncoder.encode(accessKeyId, "UTF-8") + "&Expires=" + expires
                + "&Signature=" + URLEncoder.encode(signature, "UTF-8");
    }

    String objectUrl(String key) {
        return ossUrl + "/" + bucket + "/" + key;
    }

    String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    String getAccessKeyId() {
        return accessKeyId;
    }

    String getBucket() {
        return bucket;
    }
}
