// Stand-in for RxEasyHttp's BaseBodyRequest: a request sent with form params or a JSON object body.
package com.zhouyou.http.request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final Gson GSON = new Gson();
    private Object object;

    BaseBodyRequest(String url) { super(url); }

    public R upObject(Object object) { this.object = object; return (R) this; }

    protected abstract String method();

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (object != null) {
            // Always plain Gson here, ignoring added converter factories; RxEasyHttp converts
            // upObject bodies through them.
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(object));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        return new Request.Builder().url(httpUrl()).method(method(), body).build();
    }
}
