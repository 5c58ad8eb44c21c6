/*
 * Displays the page at the address passed as the "url" extra in a WebView, always fetching it from
 * the network, and lets back navigation walk the page history before closing.
 */
package com.dorlalin.appupdatemodular.privacy;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalin.appupdatemodular.R;

public final class WebViewActivity extends AppCompatActivity {
    private WebView webView;

    public final WebView getWebView() {
        return webView;
    }

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        String url = getIntent().getStringExtra("url");
        setWebView(findViewById(R.id.webView));
        // Clearing the cache and using LOAD_NO_CACHE makes each opening fetch the page fresh from
        // the network.
        getWebView().clearCache(true);
        WebSettings settings = getWebView().getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        getWebView().setFocusable(true);
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, so the page stays
                // unloaded.
                handler.cancel();
            }
        });
        // With no url nothing loads and the title-bar back view gets no listener; the system back
        // key still reaches onBackPressed.
        if (url == null) {
            return;
        }
        getWebView().loadUrl(url);
        findViewById(R.id.titlebar_back).setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first and finishes only when none is left.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else
            finish();
    }
}
