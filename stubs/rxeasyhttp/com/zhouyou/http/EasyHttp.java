// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http): global config and request factory over OkHttp.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application context;
    private String baseUrl;
    private long readTimeout = 60000, writeTimeout = 60000, connectTimeout = 60000;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    public static void init(Application app) { context = app; }

    public static EasyHttp getInstance() { return INSTANCE; }

    public static GetRequest get(String url) { return new GetRequest(url); }

    public static PostRequest post(String url) { return new PostRequest(url); }

    public static PutRequest put(String url) { return new PutRequest(url); }

    public static DeleteRequest delete(String url) { return new DeleteRequest(url); }

    public String getBaseUrl() { return baseUrl; }

    public EasyHttp setBaseUrl(String url) { baseUrl = url; return this; }

    // Logging is not rebuilt; the tag and switch are accepted.
    public EasyHttp debug(String tag, boolean isPrintException) { return this; }

    public EasyHttp setReadTimeOut(long ms) { readTimeout = ms; client = null; return this; }

    public EasyHttp setWriteTimeOut(long ms) { writeTimeout = ms; client = null; return this; }

    public EasyHttp setConnectTimeout(long ms) { connectTimeout = ms; client = null; return this; }

    // Retry and disk-cache settings are accepted only: requests go to the network once.
    public EasyHttp setRetryCount(int count) { return this; }

    public EasyHttp setRetryDelay(int ms) { return this; }

    public EasyHttp setRetryIncreaseDelay(int ms) { return this; }

    public EasyHttp setCacheMode(CacheMode mode) { return this; }

    public EasyHttp setCacheTime(long seconds) { return this; }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) { return this; }

    public EasyHttp setCacheMaxSize(long bytes) { return this; }

    public EasyHttp setCacheVersion(int version) { return this; }

    /**
     * A null interceptor is stored here and fails only when getOkHttpClient builds the client;
     * EasyHttp rejects it when added.
     */
    public EasyHttp addInterceptor(Interceptor interceptor) { interceptors.add(interceptor); client = null; return this; }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor i : interceptors) b.addInterceptor(i);
            client = b.build();
        }
        return client;
    }
}
