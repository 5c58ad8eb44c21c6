/*
 * Receives a request's start, subscription and finish events, with the caller's tag.
 */
package com.basic.library.net.http;

/**
 * 网络请求监听
 */
public interface RequestListener {
    /**
     * 请求开始回调
     */
    public void onStart(String TAG);

    /**
     * 请求结束回调
     */
    public void onFinish(String TAG);


    public void onSubscribe(io.reactivex.disposables.Disposable d);

}
