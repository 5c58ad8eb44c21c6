/*
 * Configures the shared EasyHttp client: base URL, timeouts, one retry, no caching by default,
 * disk cache settings, and an interceptor that adds a "Custom" header to every outgoing request.
 * The header is rebuilt from UserManager's current user on each request, so a change of user
 * applies to the next call without calling init again. RequestBuilder.baseUrl is read once, when
 * init runs, so it must be set before then.
 */
package com.basic.library.net.http;

import android.util.Base64;

import com.basic.library.bean.HeaderInfo;
import com.basic.library.utils.UserManager;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HttpConfig {
    // Base64 JSON of the current user's token and id, sent as the "Custom" header
    static String getAuthHeader() {
        HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.setToken(UserManager.getInstance().getUserInfo().getToken());
        headerInfo.setUserId(UserManager.getInstance().getUserInfo().getId());
        // NO_WRAP keeps the Base64 text on one line, since a header value cannot hold line breaks.
        return Base64.encodeToString(new Gson().toJson(headerInfo).getBytes(), Base64.NO_WRAP);
    }


    public static void init() {
        HttpParams params = new HttpParams();
        params.put("appId", "");
        // The cache size is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), and the read timeout
        // is ten times the write and connect timeouts.
        EasyHttp.getInstance()
                .setBaseUrl(RequestBuilder.baseUrl)
                .debug("EasyHttp", false)
                .setReadTimeOut(20000)
                .setWriteTimeOut(2000)
                .setConnectTimeout(2000)
                .setRetryCount(1)
                .setRetryDelay(500)
                .setRetryIncreaseDelay(500)
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setCacheDiskConverter(new com.zhouyou.http.cache.converter.SerializableDiskConverter())
                .setCacheMaxSize(1024 * 1024 * 100)
                .setCacheVersion(1)
                .addInterceptor(new AuthInterceptor());
    }

    static class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder newBuilder = chain.request().newBuilder();
            newBuilder.header("Custom", getAuthHeader());
            return chain.proceed(newBuilder.build());
        }
    }
}
