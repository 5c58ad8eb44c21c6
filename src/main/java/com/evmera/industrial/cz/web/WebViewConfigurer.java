/*
 * Keeps one shared instance that applies a fixed set of WebView settings. These cover caching
 * under the app cache directory, JavaScript and DOM storage, a wide viewport with overview mode,
 * and zoom support without buttons. It also installs a WebViewClient that reacts to SSL errors.
 * configure is called on a WebView before it loads content, and it replaces whatever WebViewClient
 * that view had.
 */
package com.evmera.industrial.cz.web;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.basic.library.base.AppDirs;

public class WebViewConfigurer {
    private static WebViewConfigurer instance;
    
    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static WebViewConfigurer getInstance() {
        if (instance == null) {
            instance = new WebViewConfigurer();
        }
        return instance;
    }
    
    /**
     * 配置WebView的各种设置
     */
    public void configure(WebView web) {
        // 清除缓存
        web.clearCache(true);
        // 设置支持缓存
        WebSettings webSettings = web.getSettings();
        // LOAD_DEFAULT uses cached content while it is valid and the network otherwise. The cache
        // was just cleared with its disk files, so the first load after configuring fetches fresh
        // content.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 可以读取文件缓存(manifest生效)
        webSettings.setDatabasePath(AppDirs.getCacheDir().getAbsolutePath());
        // The database path and the app cache path both point at the directory from
        // AppDirs.getCacheDir().
        webSettings.setAppCachePath(AppDirs.getCacheDir().getAbsolutePath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false); // 是否阻止网络图像
        webSettings.setBuiltInZoomControls(false); // 是否显示缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Together with setLoadWithOverviewMode, pages get a wide viewport and start zoomed out to
        // fit the screen width.
        webSettings.setUseWideViewPort(true); // 适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);  // 是否保存密码
        webSettings.setSaveFormData(true);  // 是否保存表单数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 是否能自动打开新窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true); // 是否支持缩放
        // Images load automatically on KitKat and newer; older versions start with automatic image
        // loading turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        web.setFocusable(true);
        // The anonymous client captures webSettings, so the SSL callback changes the settings
        // object of this same WebView.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On Lollipop and newer, an SSL error switches the view to allow mixed HTTP and
                // HTTPS content for later loads. The superclass call then handles the error, and
                // by default it cancels the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // LOLLIPOP以上开启加载https和http混合内容的开关
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                super.onReceivedSslError(view, handler, error);
            }
        });
    }
}
