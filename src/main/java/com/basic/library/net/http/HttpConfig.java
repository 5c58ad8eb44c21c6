package com.basic.library.net.http;

import android.util.Base64;

import com.basic.library.bean.HeaderInfo;
import com.basic.library.utils.UserManager;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import h.d0;
import h.f0;
import h.x;

import java.io.IOException;

public class HttpConfig {
    // Base64 JSON of the current user's token and id, sent as the "Custom" header
    static String getAuthHeader() {
        HeaderInfo headerInfo = new HeaderInfo();
        // This runs for every request, so a changed token takes effect on the next call.
        headerInfo.setToken(UserManager.getInstance().getUser().getToken());
        headerInfo.setUserId(UserManager.getInstance().getUser().getId());
        String authHeader = Base64.encodeToString(new Gson().toJson(headerInfo).getBytes(), Base64.NO_WRAP);
        return authHeader;
    }


    public static void init() {
        HttpParams params = new HttpParams();
        params.put("appId", "");
        // RequestBuilder.baseUrl must be assigned before init(), because it is read only once
        // here.
        EasyHttp.getInstance()
                .A(RequestBuilder.baseUrl)
                .b("EasyHttp", false)
                .H(20000)
                .L(2000)
                .G(2000)
                .I(1)
                .J(500)
                .K(500)
                .D(CacheMode.NO_CACHE)
                .E(-1)
                .B(new com.zhouyou.http.d.b.b())
                .C(1024 * 1024 * 100)
                .F(1)
                .a(new AuthInterceptor());
    }

    static class AuthInterceptor implements x {
        @Override
        public f0 intercept(x.a chain) throws IOException {
            d0.a newBuilder = chain.request().i();
            // The header is added per request, so every call through this client carries the
            // current user's credentials.
            newBuilder.i("Custom", getAuthHeader());
            return chain.d(newBuilder.b());
        }
    }
}
