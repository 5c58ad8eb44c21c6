package com.basic.library;

import com.basic.library.base.BaseApplication;

/** The library's application for its own tests; the app's tests run under the app's application. */
public class TestApp extends BaseApplication {
    public int loginExpired;

    @Override
    protected String getBaseUrl() {
        return "http://localhost/";
    }

    @Override
    public void onLoginExpired() {
        loginExpired++;
    }
}
