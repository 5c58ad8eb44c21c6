/*
 * Uploads local files to an object store with signed HTTP PUTs, on a new thread per call, taking
 * the address, bucket, keys and folders from the shared OSSWrapper. Each successful PUT marks its
 * UploadModel uploaded and sets its remote key and local path. The listener's callbacks are posted
 * to the main looper. A list upload stops at the first failed file and then reports onFail with
 * the whole list.
 */
package com.dorlalin.alibaba.oss.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts local files into the object store that OSSWrapper names, on a background thread, and reports to the
 * listener on the main thread.
 */
public class OSSHelper {
    public interface OnUploadListener<T> {
        void onSuccess(ArrayList<T> list);

        void onFail(ArrayList<T> list);

        default void onProgress(int index, long currentSize, long totalSize, long current, long total) {
        }
    }

    private static OSSHelper instance;
    /**
     * One OkHttp client serves every upload of the singleton.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OSSHelper getInstance() {
        if (instance == null) {
            instance = new OSSHelper();
        }
        return instance;
    }

    /**
     * Uploads each item not yet uploaded, under its folder with a new name; bucket and folder null take
     * OSSWrapper's, callbackUrl is not used by this store.
     */
    public <T extends UploadModel> void uploadFilesWithACL(ArrayList<T> list, String bucket, String folder, String callbackUrl,
                                                          OnUploadListener<T> listener, String acl) {
        new Thread(() -> {
            boolean ok = true;
            // Once ok is false the loop ends, so items after the first failure are left unsent.
            for (int i = 0; i < list.size() && ok; i++) {
                T item = list.get(i);
                String path = item.getSDUrl();
                // Items already marked uploaded, or without a local path, are skipped and get no
                // progress report.
                if (item.isUploaded() || TextUtils.isEmpty(path)) {
                    continue;
                }
                String name = new File(path).getName();
                String dir = folder != null ? folder : OSSWrapper.getInstance().getFolder(name);
                // e.g. folder "image" and file "a.jpg" give "image/<yyyyMMdd>/<random UUID>.jpg";
                // a name with no dot, such as "README", gets the whole name appended after the
                // UUID.
                String key = dir + "/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/"
                        + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
                ok = put(item, path, key, acl);
                long size = new File(path).length();
                int index = i;
                // Reported after each attempt, failed or not: the item's index, its size (at least
                // 1 as the total), then the count up to this item against the list size.
                main.post(() -> listener.onProgress(index, size, Math.max(size, 1), index + 1, list.size()));
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess(list);
                } else {
                    listener.onFail(list);
                }
            });
        }).start();
    }

    /** Uploads one item under the given object name in OSSWrapper's folder for it. */
    public <T extends UploadModel> void uploadFile(T item, String bucket, String objectName, OnUploadListener<T> listener, String acl) {
        new Thread(() -> {
            String path = item.getSDUrl();
            String key = OSSWrapper.getInstance().getFolder(objectName) + "/" + objectName;
            // An empty path fails without sending any request.
            boolean ok = !TextUtils.isEmpty(path) && put(item, path, key, acl);
            ArrayList<T> list = new ArrayList<>();
            list.add(item);
            main.post(() -> {
                if (ok) {
                    listener.onSuccess(list);
                } else {
                    listener.onFail(list);
                }
            });
        }).start();
    }

    private boolean put(UploadModel item, String path, String key, String acl) {
        OSSWrapper oss = OSSWrapper.getInstance();
        String date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).format(new Date());
        String type = "application/octet-stream";
        try {
            // The signed text is the verb, an empty MD5 line, the content type, the date, the ACL
            // header and "/bucket/key", one per line; its HMAC goes into the Authorization header.
            String signature = oss.sign("PUT\n\n" + type + "\n" + date + "\nx-oss-object-acl:" + acl + "\n/" + oss.getBucket() + "/" + key);
            Request request = new Request.Builder().url(oss.objectUrl(key))
                    .header("Date", date).header("x-oss-object-acl", acl)
                    .header("Authorization", "OSS " + oss.getAccessKeyId() + ":" + signature)
                    .put(RequestBody.create(MediaType.parse(type), new File(path))).build();
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx reply returns false without touching the item, so it stays not
                // uploaded and a later call tries it again.
                if (!response.isSuccessful()) {
                    return false;
                }
            }
            item.setLocalPath(path);
            item.setRemoteUrl(key);
            item.setUploaded(true);
            return true;
        } catch (Exception e) {
            // Any exception, from signing, reading the file or the network, counts as a failed
            // upload.
            return false;
        }
    }
}
