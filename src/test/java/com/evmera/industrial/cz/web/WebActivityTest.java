/*
 * Opens the web screen with a title and a page address as extras, then checks that the title is
 * shown and that the page was requested. It then fakes a two-entry history on the WebView's shadow
 * to check that the first back goes back inside the page and only the second back closes the
 * screen.
 */
package com.evmera.industrial.cz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestBase {
    /**
     * Nothing is fetched: Robolectric's WebView shadow only records the address it was asked to
     * load.
     */
    private static final String PAGE = "http://files.industrial.example/static/page.html";

    @Test
    public void showsTitleAndPageAndGoesBackThroughHistoryFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "关于我们").putExtra("info", PAGE);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertNotNull(Screens.withText(web.getWindow().getDecorView(), "关于我们"));
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());

        shadowOf(view).pushEntryToHistory(PAGE);             // the page has loaded
        shadowOf(view).pushEntryToHistory(PAGE + "#next");   // the user follows a link
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The test expects goBack to have left one history entry, so canGoBack is false and this
        // press finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
