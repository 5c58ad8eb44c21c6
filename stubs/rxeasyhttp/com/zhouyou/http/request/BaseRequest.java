// Stand-in for RxEasyHttp's BaseRequest: builds an OkHttp call from EasyHttp's config and runs it with RxJava.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final List<Converter.Factory> converterFactories = new ArrayList<>();

    BaseRequest(String url) { this.url = url; }

    public R params(HttpParams p) { params.urlParamsMap.putAll(p.urlParamsMap); return (R) this; }

    // Cache strategy and key are accepted; every request goes to the network.
    public R cacheMode(CacheMode mode) { return (R) this; }

    public R cacheKey(String key) { return (R) this; }

    public R addConverterFactory(Converter.Factory factory) { converterFactories.add(factory); return (R) this; }

    // Absolute url, or the url resolved against EasyHttp's base url.
    protected HttpUrl httpUrl() {
        HttpUrl abs = HttpUrl.parse(url);
        return abs != null ? abs : HttpUrl.get(EasyHttp.getInstance().getBaseUrl()).resolve(url);
    }

    // Url with the params as query string (GET/DELETE).
    protected HttpUrl queryUrl() {
        HttpUrl.Builder b = httpUrl().newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        return b.build();
    }

    protected abstract Request buildRequest();

    /** Sends the request; callback gets onStart now, then onSuccess+onCompleted or onError on the main thread. */
    public <T> Disposable execute(final CallBack<T> callBack) {
        final Type type = resultType(callBack);
        return Observable.<T>create(emitter -> {
            try {
                Call call = EasyHttp.getInstance().getOkHttpClient().newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
                    }
                    emitter.onNext((T) convert(response.body(), type));
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> callBack.onError(toApiException(e)), callBack::onCompleted, d -> callBack.onStart());
    }

    // HTTP failures keep their status code; IO failures get the network code.
    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        return new ApiException(e, e instanceof IOException ? ApiException.NETWORK_ERROR : ApiException.UNKNOWN);
    }

    // The type argument the callback's class gives to CallBack (String when unresolved).
    private static Type resultType(CallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && CallBack.class.isAssignableFrom((Class<?>) ((ParameterizedType) sup).getRawType())) {
                Type t = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return t instanceof Class || t instanceof ParameterizedType ? t : String.class;
            }
        }
        return String.class;
    }

    // String as is; CacheResult<X> wraps X; anything else through the added converter factories, then Gson.
    private Object convert(ResponseBody body, Type type) throws IOException {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CacheResult.class) {
            return new CacheResult<>(false, convert(body, ((ParameterizedType) type).getActualTypeArguments()[0]));
        }
        if (type == String.class) return body.string();
        Retrofit.Builder b = new Retrofit.Builder().baseUrl(httpUrl().resolve("/")).client(EasyHttp.getInstance().getOkHttpClient());
        for (Converter.Factory f : converterFactories) b.addConverterFactory(f);
        Retrofit retrofit = b.addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.responseBodyConverter(type, new Annotation[0]).convert(body);
    }
}
