/*
 * Robolectric tests of the industrial home tab. Each test opens the tab with openTab, reads its
 * lists and views through texts and data, drives taps and a pull gesture, and checks which screen
 * is started next. Two tests change the seeded backend data with useSeed, so seed edits must come
 * before openTab. The pull helper feeds a synthetic drag and then ends the spinner's animation by
 * reflection, which lets the refresh go ahead without view animations.
 */
package com.evmera.industrial.cz.industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.utils.LiveDataBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.industrial.service.ServiceCenterActivity;
import com.evmera.industrial.cz.web.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class IndustrialTabTest extends IndustrialHomeTestBase {
    @Test
    public void homeShowsTheServiceMenuTheSixSolutionsAndTheCity() throws Exception {
        openTab();
        // Seven service entries come first, then the "全部服务" entry, for eight texts in this exact
        // order.
        assertEquals(Arrays.asList("工业设计", "仿真分析", "检验检测", "设备运维", "MES实施", "能源托管", "知识产权", "全部服务"), texts(tab.rcvMenu));
        // each solution row shows its name and description; all six are on the page
        assertEquals(12, texts(tab.rcvFangan).size());
        // Each row contributes its name and then its description, so rows 0 to 5 give texts 0 to
        // 11, and index 10 is the name in the sixth row.
        assertEquals("仓储物流方案", texts(tab.rcvFangan).get(10));
        assertEquals("常州", tab.tvloc.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheListsAndPostsTheRefreshKey() throws Exception {
        openTab();
        ((BaseQuickAdapter<?, ?>) tab.rcvMenu.getAdapter()).setNewData(new ArrayList<>());
        // A one-element array lets the lambda count posts, because a captured local must be
        // effectively final.
        int[] posted = {0};
        Observer<Object> panel = value -> posted[0]++;
        // observeForever needs no lifecycle owner, so the observer stays registered until it is
        // removed at the end of the test.
        LiveDataBus.Companion.getInstance().getChannel("刷新").observeForever(panel);
        pull(tab.swipeRefresh);
        // The wait ends when the menu is back to 8 items and the spinner has stopped, which shows
        // that the cleared adapter was reloaded.
        idleUntil(() -> data(tab.rcvMenu).size() == 8 && !tab.swipeRefresh.isRefreshing());
        assertEquals(8, data(tab.rcvMenu).size());
        assertEquals(6, data(tab.rcvFangan).size());
        // One pull posts exactly once on the "刷新" channel.
        assertEquals(1, posted[0]);
        // Removing the observer keeps it from outliving this test on the bus instance.
        LiveDataBus.Companion.getInstance().getChannel("刷新").removeObserver(panel);
    }

    @Test
    public void titleShowsOnceThePageIsScrolledPast150dp() throws Exception {
        openTab();
        View page = tab.getRoot().findViewById(R.id.scrollview), title = tab.getRoot().findViewById(R.id.title);
        assertEquals(View.GONE, title.getVisibility());
        page.scrollTo(0, 301); // 150dp is 300px at xhdpi
        assertEquals(View.VISIBLE, title.getVisibility());
        // 300px is exactly the threshold and hides the title again, so the title shows only when
        // the offset is strictly above 150dp.
        page.scrollTo(0, 300);
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void itemsOpenTheirImagesOrTheirWebPage() throws Exception {
        openTab();
        tap(tab.rcvMenu, 0); // 工业设计, category 0
        // A category 0 item opens OnlyImagesActivity with the item's title and two pictures in its
        // pager.
        OnlyImagesActivity images = open(OnlyImagesActivity.class, started(main));
        assertTrue(texts(images.getWindow().getDecorView()).contains("工业设计"));
        assertEquals(2, ((ViewPager) images.findViewById(R.id.vpImages)).getAdapter().getCount());
        tap(tab.rcvFangan, 1); // 设备上云方案, category 1
        // A category 1 item opens WebActivity, which loads the item's page URL.
        WebActivity web = open(WebActivity.class, started(main));
        assertTrue(texts(web.getWindow().getDecorView()).contains("设备上云方案"));
        assertEquals("http://files.industrial.example/static/page.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void otherCategoriesOpenNothingAndAnEmptyMenuStillOffersAllServices() throws Exception {
        // The service list is emptied and the first solution's category is set to 2 before the tab
        // is opened.
        useSeed(db -> {
            JsonObject backend = db.getAsJsonObject("backend");
            backend.add("service", new JsonArray());
            backend.getAsJsonArray("solution").get(0).getAsJsonObject().getAsJsonObject("detail").addProperty("category", 2);
        });
        openTab();
        // With no services from the backend, the menu holds only the "全部服务" entry.
        assertEquals(Collections.singletonList("全部服务"), texts(tab.rcvMenu));
        tap(tab.rcvFangan, 0);
        // A category 2 solution starts no activity at all.
        assertNull(started(main));
        tap(tab.rcvMenu, 0);
        // With the menu otherwise empty, "全部服务" sits at position 0 and opens
        // ServiceCenterActivity.
        assertEquals(ServiceCenterActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aReportOfElevenKindsShowsAllOfThemInTheLegend() throws Exception {
        useSeed(db -> {
            JsonArray detail = db.getAsJsonObject("backend").getAsJsonObject("report-data").getAsJsonArray("detail");
            // Kinds 6 through 10 are added, five in all, each with sort equal to its index and a
            // value of "1".
            for (int i = 6; i < 11; i++) {
                JsonObject kind = new JsonObject();
                kind.addProperty("name", "类别" + i);
                kind.addProperty("sort", i);
                kind.addProperty("value", "1");
                detail.add(kind);
            }
        });
        openTab();
        View pie = main.findViewById(R.id.fragmentPie);
        // The wait ends when the last added label, "类别10", appears in the pie panel.
        idleUntil(() -> texts(pie).contains("类别10"));
        assertTrue(texts(pie).contains("类别10"));
    }

    /** A finger's pull down the page, then the end of the spinner's animation (Robolectric runs no view animations). */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The touches run down the horizontal centre of the layout.
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves of 60px each take the finger from y=10 to y=610, 600px in all, before the UP
        // at 610 releases the pull.
        for (int i = 1; i <= 10; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // mCircleView is the spinner view. Invoking its onAnimationEnd by reflection completes
        // what the skipped animation would have triggered.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }
}
