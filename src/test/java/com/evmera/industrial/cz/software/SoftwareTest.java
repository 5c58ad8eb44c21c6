/*
 * Robolectric tests for the software screens, opened through the inherited openFromServiceCentre
 * and driven with the inherited idleUntil, find, tap, listOf, startNext and pull helpers. They run
 * against the inherited backend server. serve can rebuild that server from an edited copy of the
 * seed file before a screen is opened, which lets a test get an empty category list or extra apps.
 * Each test then checks what the screens show and which intents they start.
 */
package com.evmera.industrial.cz.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.utils.WindowUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.OssDataModel;
import com.evmera.industrial.cz.databinding.ActivityAppDetailBinding;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;
import com.evmera.industrial.cz.view.TabLayoutLargeWithViewpager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import backend.BackendServer;

public class SoftwareTest extends ServiceScreenTestBase {
    @Test
    public void categoriesListTheirAppsAndAnAppOpensWithItsDownload() throws Exception {
        Activity software = openFromServiceCentre("软件资源");
        // Waits until the first category's content appears, so the tabs have been built from the
        // server's categories.
        idleUntil(() -> find(software, "设备巡检") != null);
        TabLayout tabs = software.findViewById(R.id.tl_label);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        idleUntil(() -> find(software, "进销存") != null);
        // Selecting tab 1 is expected to bring up the list that contains that category's text, and
        // that list holds two apps.
        RecyclerView apps = listOf(find(software, "进销存"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) apps.getAdapter()).getData().size());
        // The download button in row 1 must start a view of the app's own page, keyed by its app
        // id.
        tap(apps.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_download));
        assertEquals("http://files.industrial.example/static/page.html?app=5",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(find(software, "进销存"));

        // Clicking the category's entry opens the app detail screen, whose labels and fields are
        // checked next.
        Activity detail = startNext();
        idleUntil(() -> find(detail, "进销存") != null);
        assertNotNull(find(detail, "版本号：1.3.0"));
        assertNotNull(find(detail, "13MB"));
        // each of the binding's views shows its own field, under its own label
        ActivityAppDetailBinding shown = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("进销存", shown.nameText.getText().toString());
        assertEquals("版本号：1.3.0", shown.versionLabel.getText().toString());
        // Each field keeps its label in the hint and its value in the text, so hint and text are
        // joined with a space to check both at once.
        assertEquals("版权 @©常州工业", shown.corpRightInput.getHint() + " " + shown.corpRightInput.getText());
        assertEquals("兼容性 Android 7.0 及以上", shown.compatibilityInput.getHint() + " " + shown.compatibilityInput.getText());
        assertEquals("供应商 常州软件供应商4", shown.supplierInput.getHint() + " " + shown.supplierInput.getText());
        assertEquals("大小 13MB", shown.sizeInput.getHint() + " " + shown.sizeInput.getText());
        View intro = detail.findViewById(R.id.textView56);
        ViewGroup column = (ViewGroup) intro.getParent();
        // Takes the picture list as the sibling just before textView56 in its parent, so this
        // relies on that layout order.
        RecyclerView pictures = (RecyclerView) column.getChildAt(column.indexOfChild(intro) - 1);
        // The adapter's second picture must carry the full file address as its key.
        assertEquals("http://files.industrial.example/static/orange.png",
                ((OssDataModel) ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(1)).getOssKey());
        find(detail, "下载").performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The detail screen's download starts ACTION_VIEW on the same page address, here for app
        // 4.
        assertEquals("http://files.industrial.example/static/page.html?app=4", browser.getDataString());
    }

    @Test
    public void tabsSetUpOnALaterPageStyleThatPageAsSelectedAndTheFirstAsNot() throws Exception {
        Activity software = openFromServiceCentre("软件资源");
        TabLayout tabs = software.findViewById(R.id.tl_label);
        idleUntil(() -> tabs.getTabCount() == 3);
        ViewPager pager = software.findViewById(R.id.appViewpager);
        // The page is moved to 1 before setupWithViewPager is called again, so the tabs are styled
        // from a pager already on a later page.
        pager.setCurrentItem(1);
        ((TabLayoutLargeWithViewpager) tabs).setupWithViewPager(pager);
        assertEquals(1, tabs.getSelectedTabPosition());
        // An unselected tab's text has a 6 dp left margin, and the selected tab's text has a
        // larger one.
        int margin = WindowUtils.dp2px(software, 6f);
        assertEquals(margin, tabText(tabs, 0).leftMargin);
        assertTrue(tabText(tabs, 1).leftMargin > margin);
    }

    private static LinearLayout.LayoutParams tabText(TabLayout tabs, int i) {
        // Walks from the tab strip (child 0) to tab i, then to its child 1, the text view whose
        // LinearLayout params hold the margin.
        return (LinearLayout.LayoutParams) ((LinearLayout) ((LinearLayout) tabs.getChildAt(0)).getChildAt(i)).getChildAt(1).getLayoutParams();
    }

    @Test
    public void anEmptyCategoryListOffersToRefresh() throws Exception {
        // An empty category array makes the screen show its empty view with a refresh offer.
        serve(seed -> seed.add("software/category-list", new JsonArray()));
        Activity software = openFromServiceCentre("软件资源");
        View empty = software.findViewById(R.id.emptyView);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertNotNull(find(software, "刷新页面"));

        // An empty edit restores the seed as it is on file, so the refresh click reloads the usual
        // three categories and the empty view is hidden.
        serve(seed -> { });
        empty.performClick();
        TabLayout tabs = software.findViewById(R.id.tl_label);
        idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aCategoryLoadsPageByPage() throws Exception {
        serve(seed -> {
            JsonArray apps = seed.getAsJsonArray("software");
            // Adds 22 copies of the first app, with ids 100 to 121, to the "software" array.
            for (int i = 100; i < 122; i++) {
                JsonObject app = apps.get(0).getAsJsonObject().deepCopy();
                app.addProperty("appId", i);
                apps.add(app);
            }
        });
        Activity software = openFromServiceCentre("软件资源");
        idleUntil(() -> software.findViewById(R.id.rcvAPP) != null);
        RecyclerView list = software.findViewById(R.id.rcvAPP);
        BaseQuickAdapter<?, ?> apps = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page stops at 20 apps. Scrolling to the last row loads more, up to 25 in all.
        idleUntil(() -> apps.getData().size() == 20);
        list.scrollToPosition(apps.getItemCount() - 1);
        idleUntil(() -> apps.getData().size() == 25);
        assertEquals(25, apps.getData().size());
    }

    @Test
    public void saasSolutionAndLicenceListsShowWhatTheirModelsLoadAndStopLoading() throws Exception {
        for (String name : new String[]{"SaaS服务", "软件解决方案", "软件许可"}) {
            Activity list = openFromServiceCentre(name);
            ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
            // Each list screen's SwipeRefreshLayout is expected as the first child of the layout
            // root.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.getChildAt(0);
            assertNotNull(find(list, "暂无数据"));
            assertFalse(refresh.isRefreshing());
            pull(refresh);
            // Pulling to refresh must end with refreshing turned off. The name in the message
            // tells which screen failed.
            assertFalse(name, refresh.isRefreshing());
        }
    }

    /** Restarts the servers' stand-in on its seed as edited. */
    private void serve(Consumer<JsonObject> edit) throws Exception {
        // Reads the seed file by a path relative to the working directory and edits only its
        // "backend" object.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed.getAsJsonObject("backend"));
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The property is set only around start and cleared right after, so the following restart
        // without it uses the seed as it is on file.
        System.setProperty("backend.seed", file.getPath());
        // Port 0 lets the server take any free port.
        server = BackendServer.start(0);
        System.clearProperty("backend.seed");
        // Points the http.proxyPort system property at the new port.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }
}
