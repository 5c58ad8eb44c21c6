// Stand-in for RxEasyHttp's GetRequest: GET with the params as query string.
package com.zhouyou.http.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) { super(url); }

    @Override
    protected Request buildRequest() { return new Request.Builder().url(queryUrl()).get().build(); }
}
