/*
 * Tests the examples panel, which has three previews: excellent cases, service provider results
 * and stars. Each preview's "查看更多" opens ExampleListActivity. more() checks the title and type
 * extras before opening the list, then waits for a known last row. A post on "刷新" should give
 * every preview a new data list of the same size, so a reload replaces rows instead of appending
 * them.
 */
package com.evmera.industrial.cz.industrial.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.utils.LiveDataBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialTabBase;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.web.WebActivity;

import org.junit.Test;

import java.util.List;

public class ExamShowFragmentTest extends IndustrialTabBase {
    /**
     * The page URL expected in "info" for category 1 items.
     */
    private static final String PAGE = "http://files.industrial.example/static/page.html";

    /**
     * Returns the adapter's data list itself, so the refresh test can compare by identity.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private View panel() {
        return main.findViewById(R.id.fragmentExamShow);
    }

    /** Opens the full list behind a tab's "查看更多" and waits for its rows. */
    private ExampleListActivity more(RecyclerView preview, String title, int type, String lastRow) throws Exception {
        tap(find(preview, "查看更多"));
        Intent intent = started(main);
        assertEquals(ExampleListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // The -1 default makes a missing "type" extra fail the check instead of passing as 0.
        assertEquals(type, intent.getIntExtra("type", -1));
        ExampleListActivity list = open(intent);
        // The full list loads after it opens, so the wait ends when lastRow appears.
        idleUntil(() -> find(list.getWindow().getDecorView(), lastRow) != null);
        return list;
    }

    @Test
    public void casesAndStarsPreviewAndMoreListsTheCasesAndTheirTapsOpenThem() throws Exception {
        openTab();
        RecyclerView stars = listOf(find(panel(), "星河物联"));
        assertEquals(3, data(listOf(find(panel(), "工业互联网平台建设"))).size());
        // The stars preview holds all eleven stars, unlike the three-item case previews.
        assertEquals(11, data(stars).size());
        // A star tap opens WebActivity with the star's title and page URL.
        tap(find(stars, "天宁云服务"));
        Intent site = started(main);
        assertEquals(WebActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("天宁云服务", site.getStringExtra("title"));
        assertEquals(PAGE, site.getStringExtra("info"));

        RecyclerView excellent = listOf(find(panel(), "精密轴承数字车间"));
        assertEquals(3, data(excellent).size());
        // The "优秀案例" list is type 0, and "电机能耗优化" is its last row.
        ExampleListActivity list = more(excellent, "优秀案例", 0, "电机能耗优化");
        RecyclerView rows = listOf(find(list.getWindow().getDecorView(), "电机能耗优化"));
        // The full list holds five cases, against three in the preview.
        assertEquals(5, data(rows).size());
        tap(find(rows, "精密轴承数字车间")); // category 0
        Intent pictures = started(list);
        assertEquals(OnlyImagesActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getParcelableArrayListExtra("image").size());
    }

    @Test
    public void serviceProviderResultsListTheirOwnCasesAndACategoryOneCaseOpensItsPage() throws Exception {
        openTab();
        // The "服务商成果" list is type 1, and "数字孪生产线" is its last row.
        ExampleListActivity list = more(listOf(find(panel(), "工业互联网平台建设")), "服务商成果", 1, "数字孪生产线");
        RecyclerView rows = listOf(find(list.getWindow().getDecorView(), "数字孪生产线"));
        // The service provider list holds four results.
        assertEquals(4, data(rows).size());
        tap(find(rows, "5G+智能工厂"));
        Intent page = started(list);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("info"));
    }

    @Test
    public void aRefreshReloadsThePanelsWithoutDoubling() throws Exception {
        openTab();
        RecyclerView excellent = listOf(find(panel(), "精密轴承数字车间")), results = listOf(find(panel(), "工业互联网平台建设"));
        RecyclerView stars = listOf(find(panel(), "星河物联"));
        RecyclerView legend = listOf(find(main.findViewById(R.id.fragmentPie), "装备制造"));
        // The data lists are captured before the refresh so the wait can tell when each adapter
        // has received a new list.
        List<?> before0 = data(excellent), before1 = data(results), before2 = data(stars), before3 = data(legend);
        LiveDataBus.Companion.getInstance().getChannel("刷新").postValue(null);
        // != compares identity, so each check passes only once that adapter holds a new list
        // object.
        idleUntil(() -> data(excellent) != before0 && data(results) != before1 && data(stars) != before2 && data(legend) != before3);
        // The sizes match those before the refresh, so the reload replaced the rows instead of
        // doubling them.
        assertEquals(3, data(excellent).size());
        assertEquals(3, data(results).size());
        assertEquals(11, data(stars).size());
        assertEquals(6, data(legend).size());
        assertNotNull(find(main.findViewById(R.id.fragmentPie), "100"));
    }
}
