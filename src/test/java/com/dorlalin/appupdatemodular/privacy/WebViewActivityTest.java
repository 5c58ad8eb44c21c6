package com.dorlalin.appupdatemodular.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlalin.appupdatemodular.R;
import com.evmera.industrial.cz.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebViewActivityTest extends AppTestBase {
    @Test
    public void privacyPageLoadsItsAddressAndBackCloses() {
        String url = "http://files.industrial.example/static/privacy.html";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
        page.findViewById(R.id.titlebar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
