/*
 * Entry point for GET, form POST and JSON-body POST calls that deliver typed results. Each call
 * builds a RequestBuilder whose callback parses the raw response with JsonParser into the type
 * captured by the caller's ResponseCallback subclass. The result then goes through handleResult,
 * which turns an unsuccessful DataResultNew into an error. The optional RequestListener gets
 * onStart before the request is built, onSubscribe when it starts and onFinish when it ends.
 * getInstance returns a new object each time, so tag and cacheFirst belong to one instance.
 */
package com.basic.library.net.http;

import com.basic.library.base.BaseApplication;
import com.basic.library.bean.DataResultNew;
import com.basic.library.listener.ResponseListener;
import com.basic.library.utils.JsonParser;
import com.basic.library.utils.toast.ToastUtils;
import com.google.gson.internal.$Gson$Types;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class RequestClient {

    private String tag;
    private boolean cacheFirst = false;

    private ResponseListener callback;

    /**
     * postBody and putBody send an object as the body, upload sends multipart parts, and the
     * others send a flat string map.
     */
    public enum HttpMethod {
        get,
        post,
        postBody,
        upload,
        put,
        putBody,
        delete
    }

    public static abstract class ResponseCallback<T> {
        Type type;

        public ResponseCallback() {
            // The type is taken from the subclass's generic argument, so callers create it as a
            // subclass such as new ResponseCallback<User>() {}. A raw subclass has a plain Class
            // as its superclass and throws "Missing type parameter."
            type = parseResultType(getClass());
        }

        public abstract void onSuccess(T result) throws Exception;

        static Type parseResultType(Class<?> clazz) {
            Type superclass = clazz.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Index 0 is T. canonicalize gives a Type that Gson can use for nested generics such
            // as List<User>.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        /**
         * 处理异常
         *
         * @param e
         */
        private void handleError(ApiException e) {

            String errorMsg;
            // Maps codes to fixed toast messages. Code 401 also calls onLoginExpired first, and
            // any other code shows the exception's own message.
            if (e.getCode() == 401) {
                BaseApplication.getInstance().onLoginExpired();
                errorMsg = "登录过期";
            } else if (e.getCode() == 500) {
                errorMsg = "500错误:" + e.getMessage();
            } else if (e.getCode() == 404) {
                errorMsg = "服务器繁忙，请稍候再试";
            } else if (e.getCode() == 1009) {
                errorMsg = "网络信号无法达到";
            } else {
                errorMsg = e.getMessage();
            }
            ToastUtils.showAppToast(errorMsg);

        }

        public void onError(Throwable e) {
            try {
                // An ApiException gets the code-based message. Any other Throwable fails the cast
                // and shows its own message, including the Throwable that handleResult builds for
                // a failed DataResultNew.
                ApiException apiException = (ApiException) e;

                handleError(apiException);
            } catch (ClassCastException exception) {
                ToastUtils.showAppToast(e.getMessage());
            }

        }
    }

    public static RequestClient getInstance() {
        return new RequestClient();
    }


    /**
     * Same as get.
     */
    public RequestBuilder request(RequestListener listener, final String url, Map<String, ?> params, final ResponseCallback callback) {
        return get(listener, url, params, callback);
    }

    public RequestBuilder post(RequestListener listener, final String url, Map<String, ?> params, final ResponseCallback callback) {
        RequestBuilder request = buildRequest(listener, url, params, callback, HttpMethod.post);
        // When a ResponseListener is set, it receives the built request before it is started.
        if (this.callback != null) {
            this.callback.onResponse(request.currentRequest());
        }
        request.execute();
        return request;
    }

    public RequestBuilder get(RequestListener listener, final String url, Map<String, ?> params, final ResponseCallback callback) {
        RequestBuilder request = buildRequest(listener, url, params, callback, HttpMethod.get);
        if (this.callback != null) {
            this.callback.onResponse(request.currentRequest());
        }
        request.execute();
        return request;
    }

    private RequestBuilder buildRequest(final RequestListener listener, final String url, final Object params,
                                        final ResponseCallback callback, final HttpMethod method) {
        if (listener != null) {
            // onStart runs before the request is built, so it comes before onSubscribe.
            listener.onStart(tag);
        }
        RequestBuilder request = new RequestBuilder()
                .setCallback(new RequestBuilder.RequestCallback() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (listener != null) {
                            listener.onSubscribe(disposable);
                        }

                    }

                    @Override
                    void onError(Throwable e) {

                        // On failure onFinish runs here. On success it runs in handleResult, so
                        // each outcome finishes the listener before the caller's callback runs.
                        if (listener != null) {
                            listener.onFinish(tag);
                        }

                        callback.onError(e);
                    }

                    @Override
                    void onSuccess(String s) {
                        Object t = null;
                        try {
                            // Parses into the type captured by the caller's ResponseCallback.
                            t = JsonParser.parse(s, callback.type);
                        } catch (Exception ex) {
                            // unparsable response is passed on as the raw string
                            t = s;
                            ex.printStackTrace();
                        } finally {
                            // The finally block makes sure handleResult runs with either the
                            // parsed object or the raw string. A raw string the callback cannot
                            // take, or an exception thrown from onSuccess, reaches onError.
                            try {
                                handleResult(listener, t, callback);
                            } catch (Exception ex) {
                                callback.onError(ex);
                            }
                        }
                    }
                });
        // Must come before request(), because the build methods read the cache mode.
        request.setFirstCache(cacheFirst);
        request.request(url, params, method);
        return request;
    }

    protected void handleResult(final RequestListener listener, Object obj, final ResponseCallback callback) throws Exception {
        if (listener != null) {
            listener.onFinish(tag);
        }
        if (obj instanceof DataResultNew) {
            DataResultNew result = ((DataResultNew) obj);
            // A DataResultNew whose isSuccess is false becomes an error carrying its message,
            // which onError shows as a toast unless it is overridden.
            if (result.isSuccess()) {
                callback.onSuccess(obj);
            } else {
                callback.onError(new Throwable(result.getMessage()));
            }
        } else {
            // Any other result, including a raw string left over from a failed parse, goes to
            // onSuccess unchanged.
            callback.onSuccess(obj);
        }

    }

    public RequestBuilder postBodyRequest(final RequestListener listener, String url, Object params, final ResponseCallback callback) {
        RequestBuilder request = buildRequest(listener, url, params, callback, HttpMethod.postBody);
        if (this.callback != null) {
            this.callback.onResponse(request.currentRequest());
        }
        request.execute();
        return request;
    }


}
