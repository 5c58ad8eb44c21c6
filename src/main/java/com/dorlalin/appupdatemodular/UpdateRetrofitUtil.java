/*
 * Builds the Retrofit client used for the update and launch-image endpoints. Each createApiService
 * call makes a new OkHttpClient with 10-second connect, read and write timeouts, adds full body
 * logging when debug is true, and binds the client to the base URL current at that moment. The
 * service interface offers each endpoint twice: once typed through the converters and once as the
 * raw response string, and APPUpdateManager calls the raw-string pair.
 */
package com.dorlalin.appupdatemodular;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.basic.library.network.StringConverterFactory2;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class UpdateRetrofitUtil {
    public static final UpdateRetrofitUtil INSTANCE = new UpdateRetrofitUtil();
    private static final int DEFAULT_TIMEOUT = 10;
    private static Retrofit mRetrofit;

    /**
     * Read only when a Retrofit is built, so setUpdateUrl affects later createApiService calls but
     * not services already created; Retrofit rejects a base URL that does not end in a slash.
     */
    private static String updateUrl = "http://api.appmanagement.test.example/version/";

    private UpdateRetrofitUtil() {}

    public final String getUpdateUrl() {
        return updateUrl;
    }

    public final void setUpdateUrl(String updateUrl) {
        UpdateRetrofitUtil.updateUrl = updateUrl;
    }

    private final Retrofit initRetrofit(boolean debug) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory2 gets the first chance at each body type, and the date-formatted
        // Gson handles any type it returns no converter for.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(updateUrl)
                .addConverterFactory(StringConverterFactory2.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        // Only the newest instance is kept in mRetrofit, while each call returns its own.
        mRetrofit = retrofit;
        return retrofit;
    }

    public final ApiService createApiService(boolean debugMode) {
        return initRetrofit(debugMode).create(ApiService.class);
    }

    /**
     * 网络请求的API接口
     */
    public interface ApiService {
        /**
         * 获取更新信息
         */
        @GET("file/app")
        Observable<UpdateResult<UpdateInfo>> getUpdateInfo(
                @Query("bundle") String bundle,
                @Query("type") int type,
                @Query("version") String version,
                @Query("build") int build);

        /**
         * 获取开机图片
         */
        @GET("image/start/app")
        Observable<UpdateResult<StartAdInfo>> getStartImage(
                @Query("width") int width,
                @Query("height") int height);

        /**
         * 获取更新信息
         */
        @GET("file/app")
        Observable<String> getUpdateInfo1(
                @Query("bundle") String bundle,
                @Query("type") int type,
                @Query("version") String version,
                @Query("build") int build);

        /**
         * 获取开机图片
         */
        @GET("image/start/app")
        Observable<String> getStartImage1(
                @Query("width") int width,
                @Query("height") int height);
    }
}
