/*
 * Tests ServiceCenterActivity, which the last entry of the industrial tab's menu opens. It lists
 * groups in a RecyclerView, and each row holds a nested item list. The first test checks the group
 * order and what a tap on an item of category 0 or 1 starts. The second seeds seven extra groups
 * whose single service has category 2. It then scrolls far enough for rows to be recycled, checks
 * that each row shows only its own group, and checks that a category-2 item starts nothing.
 */
package com.evmera.industrial.cz.industrial.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialHomeTestBase;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

public class ServiceCenterTest extends IndustrialHomeTestBase {
    /**
     * Kept as a field so each test can ask what the centre started.
     */
    private ServiceCenterActivity centre;

    /** The centre that "全部服务" on the industrial tab opens, once its groups have arrived. */
    private RecyclerView openCentre() throws Exception {
        openTab();
        // Taps the last menu entry, which is the "全部服务" link.
        tap(tab.rcvMenu, data(tab.rcvMenu).size() - 1);
        centre = open(ServiceCenterActivity.class, started(main));
        RecyclerView groups = list(centre.findViewById(android.R.id.content));
        // The groups load in the background, so the list is empty until they arrive.
        idleUntil(() -> groups.getChildCount() > 0);
        return groups;
    }

    private static RecyclerView items(View row) {
        return row.findViewById(R.id.rcvItem);
    }

    @Test
    public void allServicesOpensTheGroupsInGroupSortOrderAndTheirItemsOpen() throws Exception {
        RecyclerView groups = openCentre();
        // Each row contributes its group name followed by its items. Row 0 is 研发设计 with 工业设计, 仿真分析
        // and 检验检测, and the next two rows follow the same pattern.
        assertEquals(Arrays.asList("研发设计", "工业设计", "仿真分析", "检验检测", "生产管理", "设备运维", "MES实施", "能源托管",
                "企业服务", "知识产权", "人才招聘", "法律咨询"), texts(groups).subList(0, 12));
        // Position 1 in row 1's nested list is MES实施, whose title the opened image screen shows.
        tap(items(groups.getChildAt(1)), 1); // MES实施, category 0
        OnlyImagesActivity images = open(OnlyImagesActivity.class, started(centre));
        assertTrue(texts(images.getWindow().getDecorView()).contains("MES实施"));
        // Position 1 in row 0 is 仿真分析, and the intent it starts carries a page address in "info".
        tap(items(groups.getChildAt(0)), 1); // 仿真分析, category 1
        assertEquals("http://files.industrial.example/static/page.html",
                started(centre).getStringExtra("info"));
    }

    @Test
    public void recycledRowsShowTheirOwnGroupAndOtherCategoriesOpenNothing() throws Exception {
        // Adds groups 组5 to 组11 with groupSort 5 to 11. Each gets one service named 服务<n>, copied
        // from the first seeded service but with category 2.
        useSeed(db -> {
            JsonArray groups = db.getAsJsonArray("serviceGroups"), services = db.getAsJsonObject("backend").getAsJsonArray("service");
            for (int g = 5; g <= 11; g++) {
                JsonObject group = new JsonObject();
                group.addProperty("groupName", "组" + g);
                group.addProperty("groupSort", g);
                groups.add(group);
                // The copy is deep so that changing its name, group and category leaves the first
                // service untouched.
                JsonObject service = services.get(0).getAsJsonObject().deepCopy();
                service.addProperty("name", "服务" + g);
                service.addProperty("groupName", "组" + g);
                service.getAsJsonObject("detail").addProperty("category", 2);
                services.add(service);
            }
        });
        RecyclerView groups = openCentre();
        // Scrolling to position 10 forces the earlier rows' holders to be reused for the new
        // groups.
        groups.scrollToPosition(10);
        idleUntil(() -> texts(groups).contains("组11"));
        View last = groups.getChildAt(groups.getChildCount() - 1);
        // The recycled last row must show only 组11 and its one service, with no items left over
        // from the group it showed before.
        assertEquals(Arrays.asList("组11", "服务11"), texts(last));
        tap(items(last), 0);
        assertNull(started(centre));
        groups.scrollToPosition(0);
        // Scrolling back rebinds the first groups, which must show their original items again.
        idleUntil(() -> texts(groups).contains("研发设计"));
        assertEquals(Arrays.asList("研发设计", "工业设计", "仿真分析", "检验检测", "生产管理", "设备运维", "MES实施", "能源托管"),
                texts(groups).subList(0, 8));
        tap(items(groups.getChildAt(0)), 1);
        assertEquals("仿真分析", started(centre).getStringExtra("title"));
    }
}
