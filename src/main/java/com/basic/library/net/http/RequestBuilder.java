/*
 * Turns a URL, parameters and an HttpMethod into an EasyHttp request, or for uploads into a
 * Retrofit call through ApiClient, and passes the outcome to one RequestCallback. The expected
 * order is setCallback, then setFirstCache, then request, then execute. request only builds and
 * stores the request for the chosen method, and execute starts it. An upload instead starts inside
 * request itself through an RxJava subscription. The static baseUrl is shared by every instance
 * and is put in front of any URL that does not start with "http".
 */
package com.basic.library.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.basic.library.net.http.RequestClient.HttpMethod;
import com.basic.library.network.ApiClient;
import app.util.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.BaseRequest;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.converter.gson.GsonConverterFactory;

public class RequestBuilder {
    public static String baseUrl;
    private io.reactivex.disposables.Disposable disposable;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Set from the latest EasyHttp result on the main thread, just before callback.onSuccess runs.
     */
    private boolean fromCache;
    private GetRequest getRequest;
    private PostRequest postRequest;
    private PutRequest putRequest;
    private DeleteRequest deleteRequest;
    /**
     * Selects which stored request execute and currentRequest use; postBody shares postRequest and
     * putBody shares putRequest.
     */
    private HttpMethod method;

    /**
     * Implementations get onSubscribe once per started call, followed by either onSuccess or
     * onError.
     */
    abstract static class RequestCallback {
        abstract void onSuccess(String result);

        abstract void onError(Throwable e);

        abstract void onSubscribe(io.reactivex.disposables.Disposable disposable);
    }

    private RequestCallback callback;

    private void buildDelete(String url, Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        // The cache key comes from buildUrl, so the same URL and parameters in any order hit the
        // same cache entry.
        deleteRequest = EasyHttp.delete(url).params(httpParams).cacheMode(cacheMode).cacheKey(buildUrl(url, params));
    }

    private void buildGet(String url, Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        getRequest = EasyHttp.get(url).params(httpParams)
                .cacheMode(cacheMode).cacheKey(buildUrl(url, params));
    }

    private void buildPost(String url, Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        postRequest = EasyHttp.post(url).
                cacheMode(cacheMode).cacheKey(buildUrl(url, params)).params(httpParams);
    }

    private void buildPostBody(String url, Object params) {
        // The key is built from the URL alone ("url?"), so every body sent to the same URL shares
        // one cache key.
        postRequest = EasyHttp.post(url)
                .cacheMode(cacheMode).cacheKey(buildUrl(url, new HashMap<>()))
                .upObject(params)
                .addConverterFactory(GsonConverterFactory.create());
    }

    private void buildPut(String url, Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        putRequest = EasyHttp.put(url).params(httpParams).cacheMode(cacheMode).cacheKey(buildUrl(url, params));
    }


    private void buildPutBody(String url, Object params) {
        putRequest = EasyHttp.put(url)
                .cacheMode(cacheMode).cacheKey(buildUrl(url, new HashMap<>()))
                .upObject(params)
                .addConverterFactory(GsonConverterFactory.create());
    }


    // Sorted "url?k=v&" string without Lng/Lat, used as the cache key
    public static String buildUrl(String url, Map<String, String> params) {
        // TreeMap sorts keys by natural String order. For example, url "a" with {b=2, Lat=1, a=1}
        // gives "a?a=1&b=2&": Lat is skipped and the trailing & is kept. An empty map gives "a?".
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(params);

        StringBuilder sb = new StringBuilder(url + "?");
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Because coordinates are dropped, requests that differ only in Lng or Lat share a
            // cache key.
            if (TextUtils.equals("Lng", entry.getKey()) || TextUtils.equals("Lat", entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return sb.toString();
    }

    /**
     * Only switches caching on. Passing false leaves the current mode, NO_CACHE by default. It
     * must run before request(), because the build methods read cacheMode.
     */
    public RequestBuilder setFirstCache(boolean firstCache) {
        if (firstCache) {
            this.cacheMode = CacheMode.FIRSTCACHE;
        }
        return this;
    }

    void execute() {
        // Every started call reports through callback, so none may start without one.
        if (callback == null) {
            throw new RuntimeException("MyCallBack必须不为null.");
        }
        com.zhouyou.http.callback.SimpleCallBack<CacheResult<String>> resultCallback = new com.zhouyou.http.callback.SimpleCallBack<CacheResult<String>>() {

            @Override
            public void onError(ApiException e) {
                // Errors are passed on directly, while successes are posted to the main looper
                // below.
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(final CacheResult<String> result) {
                if (callback != null) {
                    // Posting to the main looper makes both the fromCache update and
                    // callback.onSuccess run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            fromCache = result.isFromCache;
                            callback.onSuccess(result.data);
                        }
                    });
                }
            }
        };
        io.reactivex.disposables.Disposable tempDisposable = null;
        if (method == HttpMethod.get) {
            tempDisposable = getRequest.execute(resultCallback);
        } else if (method == HttpMethod.post || method == HttpMethod.postBody) {
            tempDisposable = postRequest.execute(resultCallback);
        } else if (method == HttpMethod.put || method == HttpMethod.putBody) {
            tempDisposable = putRequest.execute(resultCallback);
        } else if (method == HttpMethod.delete) {
            tempDisposable = deleteRequest.execute(resultCallback);
        } else if (method == HttpMethod.upload) {

        }
        // onSubscribe runs after the call has started and gets the disposable returned by execute,
        // which is also kept in the field so the call can be tracked.
        callback.onSubscribe(tempDisposable);
        disposable = tempDisposable;
    }

    /**
     * The unchecked cast lets the caller choose the request subtype. It returns null when method
     * is upload, because no EasyHttp request is built for that method.
     */
    public <T extends BaseRequest> T currentRequest() {
        if (method == HttpMethod.get) {
            return (T) getRequest;
        } else if (method == HttpMethod.post || method == HttpMethod.postBody) {
            return (T) postRequest;
        } else if (method == HttpMethod.put || method == HttpMethod.putBody) {
            return (T) putRequest;
        } else if (method == HttpMethod.delete) {
            return (T) deleteRequest;
        }
        return null;
    }

    /**
     * Keys of a Map params are cast to String. For non-upload methods the values are also cast to
     * String, so any other value type throws ClassCastException; a null value becomes "". Null
     * params become an empty map, so a call without parameters still builds a request.
     */
    RequestBuilder request(String url, Object params, HttpMethod method) {
        this.method = method;
        // getInstance replaces the shared parts map on every call, so the parts read below belong
        // only to this call.
        MultipartParams multipartParams = MultipartParams.getInstance();
        Map<String, String> paramMap = new HashMap<>();
        if (params == null) {
            params = new HashMap<String, String>();
        }
        if (params instanceof Map) {
            Set<? extends Map.Entry<?, ?>> entrySet = ((Map) params).entrySet();
            for (Map.Entry<?, ?> entry : entrySet) {
                Logger.log((String) entry.getKey() + "=" + entry.getValue());
                if (method == HttpMethod.upload) {
                    if (entry.getValue() == null) {
                        // A null value becomes an empty text part. A value that is neither String
                        // nor File is dropped by addPart.
                        multipartParams.addPart((String) entry.getKey(), "");
                    } else {
                        multipartParams.addPart((String) entry.getKey(), entry.getValue());
                    }
                } else {
                    if (entry.getValue() == null) {
                        paramMap.put((String) entry.getKey(), "");
                    } else {
                        paramMap.put((String) entry.getKey(), (String) entry.getValue());
                    }
                }

            }
        }

        Observable<String> observable = null;

        // No slash is inserted: baseUrl plus "user/list" is joined as is, and a URL starting with
        // http or https is kept unchanged.
        if (!url.startsWith("http")) {
            url = baseUrl + url;
        }
        // Every non-upload branch returns here, so only upload reaches the Rx subscription below.
        if (method == HttpMethod.get) {
            buildGet(url, paramMap);
            return this;
        } else if (method == HttpMethod.post) {
            buildPost(url, paramMap);
            return this;
        } else if (method == HttpMethod.postBody) {
            // The body variants send the original params object, not paramMap. When params is a
            // Map, the loop above has still cast each value to String.
            buildPostBody(url, params);
            return this;
        } else if (method == HttpMethod.put) {
            buildPut(url, paramMap);
            return this;
        } else if (method == HttpMethod.putBody) {
            buildPutBody(url, params);
            return this;
        } else if (method == HttpMethod.delete) {
            buildDelete(url, paramMap);
            return this;
        } else if (method == HttpMethod.upload) {
            observable = ApiClient.createService().upload(url, multipartParams.getParts());
        }
        Logger.log(url);
        if (observable != null) {
            final String fullUrl = url;
            // Work runs on the io scheduler and results come back on the main thread. Subscribing
            // starts the upload at once, before execute is ever called.
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            if (callback != null) {
                                callback.onSubscribe(d);
                            }
                            // The disposable is stored so the upload can be tracked like EasyHttp
                            // calls.
                            disposable = d;
                        }

                        @Override
                        public void onNext(String result) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("失败" + fullUrl + "--" + e.getMessage());
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }

                        // Completion needs no handling, because each result is already delivered
                        // in onNext.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
        return this;
    }

    RequestBuilder setCallback(final RequestCallback callback) {
        this.callback = callback;
        return this;
    }

}
