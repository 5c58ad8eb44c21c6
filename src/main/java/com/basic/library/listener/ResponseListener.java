package com.basic.library.listener;

import com.zhouyou.http.request.BaseRequest;

/**
 * Sees each request RequestClient builds, before it is sent.
 */
public interface ResponseListener {
    void onResponse(BaseRequest request);
}
