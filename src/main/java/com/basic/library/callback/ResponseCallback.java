/*
 * Single-method callback that receives a result of type T.
 */
package com.basic.library.callback;

public interface ResponseCallback<T> {
    void onResponse(T result);
}
