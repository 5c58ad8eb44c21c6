/*
 * Bus event handler for the base pages: type decides which payloads reach onResult, and eventKey
 * names the channel, with the page's class name used when it is null.
 */
package com.basic.library.callback;

import java.lang.reflect.Type;

public abstract class TypedCallback<T> {

    public Type type;
    public String eventKey;


    public abstract void onResult(T result);
}
