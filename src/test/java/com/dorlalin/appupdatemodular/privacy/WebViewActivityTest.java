/*
 * Drives the screen that shows a page in a web view under Robolectric. It is started with an
 * address in the "url" extra, and the tests check three things: that this address is the one the
 * web view loads, that the title bar's back button finishes the screen, and that a certificate
 * error reported to the web view's client cancels the load.
 */
package com.dorlalin.appupdatemodular.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.dorlalin.appupdatemodular.R;
import com.evmera.industrial.cz.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebViewActivityTest extends AppTestBase {
    @Test
    public void privacyPageLoadsItsAddressAndBackCloses() {
        String url = "http://files.industrial.example/static/privacy.html";
        // setup() runs the activity through create, start and resume, so the page load has already
        // been requested when the shadow is read.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
        page.findViewById(R.id.titlebar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCertificateErrorStopsTheLoad() {
        String url = "https://files.industrial.example/static/privacy.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url)).setup().get();
        // A one-element array lets the anonymous handler record the call, because it can only
        // capture effectively final locals.
        boolean[] cancelled = new boolean[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // An SSL_UNTRUSTED error for a certificate issued by "self", raised for the same URL the
        // page loaded.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("files", "self", "", ""), url);
        shadowOf(page.getWebView()).getWebViewClient().onReceivedSslError(page.getWebView(), handler, error);
        assertTrue(cancelled[0]);
    }
}
