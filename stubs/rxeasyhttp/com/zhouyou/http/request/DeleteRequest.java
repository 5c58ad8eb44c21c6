// Stand-in for RxEasyHttp's DeleteRequest: DELETE with the params as query string.
package com.zhouyou.http.request;

import okhttp3.Request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {
    public DeleteRequest(String url) { super(url); }

    @Override
    protected Request buildRequest() { return new Request.Builder().url(queryUrl()).delete().build(); }
}
