/*
 * Builds one shared Retrofit instance for uploads. It pairs an OkHttp client with a header
 * interceptor, 10-second timeouts and a mutual-TLS socket factory, and adds converters that return
 * raw String bodies before falling back to Gson. createService is the entry point: the first call
 * builds and caches the Retrofit instance, and later calls reuse it.
 */
package com.basic.library.network;

import android.util.Base64;

import com.basic.library.base.BaseApplication;
import com.basic.library.bean.HeaderInfo;
import com.basic.library.net.http.RequestBuilder;
import com.basic.library.utils.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class ApiClient {
    private static Retrofit retrofit;

    public static void configureClient(OkHttpClient.Builder httpClient) {
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                // 添加通用的 header 等
                HeaderInfo headerInfo = new HeaderInfo();
                // User info is read on every request, so a changed token or id takes effect from
                // the next call.
                headerInfo.setToken(UserManager.getInstance().getUserInfo().getToken());
                headerInfo.setUserId(UserManager.getInstance().getUserInfo().getId());
                // The HeaderInfo is serialized to JSON and then Base64-encoded. NO_WRAP keeps the
                // result on one line, because header values cannot contain line breaks.
                String customHeader = Base64.encodeToString(new Gson().toJson(headerInfo).getBytes(), Base64.NO_WRAP);
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Custom", customHeader);

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
    }

    public static ApiService createService() {
        return createRetrofit().create(ApiService.class);
    }

    private static Retrofit createRetrofit() {
        // The client is built only on the first call and cached in the static field, so these
        // settings apply to every service created afterwards.
        if (retrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            configureClient(httpClient);
            SSLSocketFactory sslSocketFactory = SslUtils.createSslSocketFactory(BaseApplication.getInstance().getApplicationContext());
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();
            httpClient.connectTimeout(10, TimeUnit.SECONDS);
            httpClient.readTimeout(10, TimeUnit.SECONDS);
            httpClient.writeTimeout(10, TimeUnit.SECONDS);
            httpClient.sslSocketFactory(sslSocketFactory);
            OkHttpClient client = httpClient.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(RequestBuilder.baseUrl)
                    .addConverterFactory(StringConverterFactory2.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 添加 RxJava2CallAdapterFactory
                    .client(client)
                    .build();
        }

        return retrofit;
    }

    public interface ApiService {
        @Multipart
        @POST
        io.reactivex.Observable<String> upload(
                @Url String url,
                @PartMap Map<String, RequestBody> partMap
        );
    }

}
