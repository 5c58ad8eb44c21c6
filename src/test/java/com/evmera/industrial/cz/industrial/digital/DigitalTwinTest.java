/*
 * Tests the digital twin screen. Of its four tabs, selecting the third makes "典型产品" the selected
 * tab. The empty list shows "暂无数据", and a pull on the refresh layout ends with the spinner
 * stopped.
 */
package com.evmera.industrial.cz.industrial.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class DigitalTwinTest extends ServiceScreenTestBase {
    @Test
    public void theChosenTabShowsWhatTheModelLoadsAndLoadingEnds() throws Exception {
        Activity twin = openFromServiceCentre("数字孪生");
        TabLayout tabs = twin.findViewById(R.id.tl_label);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("典型产品", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        ViewGroup column = (ViewGroup) tabs.getParent();
        // The refresh layout is taken as the view just after the tab bar in the same parent.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) column.getChildAt(column.indexOfChild(tabs) + 1);
        assertNotNull(find(twin, "暂无数据"));
        pull(refresh);
        // The reload has finished and the spinner is no longer shown as refreshing.
        assertFalse(refresh.isRefreshing());
    }
}
