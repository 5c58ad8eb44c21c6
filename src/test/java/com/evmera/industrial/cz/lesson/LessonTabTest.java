/*
 * Tests the lesson tab of MainActivity. Its channel tabs reload the course list with their own
 * keyword and sort, and pull to refresh reloads the current channel. The list mixes item types: 3
 * is the category row, 1 a course row, 2 the "more" row, 4 appears on error, and 5 a
 * recommendation. The tests cover stale replies from a channel left before it loaded, paging of
 * courses by the "more" row and of recommendations by scrolling, an error message, and the
 * category grid. LessonTestBase supplies the tab and the readers of the list.
 */
package com.evmera.industrial.cz.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.view.TabLayoutLarge;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;

public class LessonTabTest extends LessonTestBase {
    /**
     * Selects every tab whose text equals the alias. It does not wait for the load that the
     * selection starts, so callers follow it with awaitList.
     */
    private void selectChannel(String alias) throws InterruptedException {
        TabLayoutLarge tabs = main.findViewById(R.id.tl_label);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (alias.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
    }

    @Test
    public void channelTabsReloadTheGridWithTheirKeywordAndSort() throws Exception {
        openLessonTab();
        awaitList();
        // The default 热门 channel puts the most read course first.
        assertEquals("Visio 流程图", courses().get(0)); // 热门: the most read first
        selectChannel("最新");
        awaitList();
        assertEquals("工业互联网概论", courses().get(0)); // 最新: the newest first
        selectChannel("Excel");
        awaitList();
        assertEquals(Arrays.asList("Excel 函数与图表", "Excel 入门"), courses());
    }

    @Test
    public void aTabSelectedBeforeTheLastOneLoadedShowsOnlyItsOwnRows() throws Exception {
        openLessonTab();
        awaitList();
        selectChannel("最新");
        selectChannel("Excel");
        awaitList();
        // The sleep lets 最新's replies arrive and idle runs their callbacks. The assertions then
        // show those replies added nothing: one more row and seven recommendations, not two sets.
        Thread.sleep(200); // the replies for 最新 are due too
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Excel 函数与图表", "Excel 入门"), courses());
        assertEquals(1, Collections.frequency(types(), 2));
        assertEquals(7, Collections.frequency(types(), 5));
    }

    @Test
    public void pullToRefreshReloadsTheChannel() throws Exception {
        openLessonTab();
        awaitList();
        selectChannel("Excel");
        awaitList();
        SwipeRefreshLayout srl = main.findViewById(R.id.srl_receivable);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Refreshing clears the course rows at once, before the new reply arrives.
        assertFalse(types().contains(1));
        awaitList();
        assertEquals(Arrays.asList("Excel 函数与图表", "Excel 入门"), courses());
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void recommendationsLoadPageAfterPageAsTheListScrolls() throws Exception {
        openLessonTab();
        awaitList();
        assertEquals(7, Collections.frequency(types(), 5));
        // Bringing the last row on screen asks for the next recommendation page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        RecyclerView.ViewHolder[] end = new RecyclerView.ViewHolder[1];
        // A one-element array lets the lambda hand back the holder it found. The wait ends when
        // the last row is the end-of-data text.
        idleUntil(() -> (end[0] = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)) != null
                && "没有更多数据了".contentEquals(((TextView) end[0].itemView).getText()));
        assertEquals("没有更多数据了", ((TextView) end[0].itemView).getText().toString());
        // The end marker comes without any recommendation beyond the seven already shown.
        assertEquals(7, Collections.frequency(types(), 5));
    }

    /**
     * Notes the shown titles, then scrolls the more row on screen so it can be clicked. It scrolls
     * back to the top so the course rows are bound, then waits until the more row is back and the
     * titles differ.
     */
    private void clickMore() throws InterruptedException {
        List<String> before = courses();
        list.scrollToPosition(types().indexOf(2));
        rows(2).get(0).performClick();
        list.scrollToPosition(0);
        idleUntil(() -> types().contains(2) && !courses().isEmpty() && !courses().equals(before));
    }

    @Test
    public void theListScrollsWhileTheNextCoursePageIsOnItsWay() throws Exception {
        openLessonTab();
        awaitList();
        list.scrollToPosition(types().indexOf(2));
        rows(2).get(0).performClick();
        // Scrolling while the reply is still on its way must not disturb the row order once it
        // lands.
        list.scrollBy(0, 300);
        idleUntil(() -> types().contains(2));
        assertEquals(4, Collections.frequency(types(), 1));
        // A course page is four rows, so the list reads category row, four courses, more row.
        assertEquals(Arrays.asList(3, 1, 1, 1, 1, 2), types().subList(0, 6)); // the category row stays on top
    }

    @Test
    public void moreRowBringsTheNextCoursePageAndAShortPageStartsOver() throws Exception {
        openLessonTab();
        awaitList();
        clickMore();
        assertEquals(Arrays.asList("工业互联网概论", "绘本阅读 亲子课", "PPT 演示设计", "Excel 入门"), courses());
        clickMore();
        // After the page that follows, the list starts over: Visio 流程图 leads again, and six course
        // rows show.
        assertEquals("Visio 流程图", courses().get(0));
        assertEquals(6, courses().size());
    }

    @Test
    public void anErrorReplyShowsItsMessageBelowTheList() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer failing = HttpServer.create(new InetSocketAddress(0), 0);
        failing.createContext("/", ex -> {
            // Every request gets this reply: success false with a message, sent with HTTP status
            // 200.
            byte[] body = "{\"success\":false,\"message\":\"服务维护中\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failing.start();
        // Java's HTTP proxy setting is pointed at this server's port, so requests made through the
        // proxy settings reach the failing server.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            openLessonTab();
            idleUntil(() -> shows(list, "服务维护中"));
        } finally {
            // Stopping in finally frees the port even when the wait fails.
            failing.stop(0);
        }
        assertTrue(shows(list, "服务维护中"));
        // After the error only the category row and a type-4 row remain, with no courses, more row
        // or recommendations.
        assertEquals(Arrays.asList(3, 4), types());
    }

    @Test
    public void categoryGridShowsTheCourseCategories() throws Exception {
        openLessonTab();
        awaitList();
        RecyclerView grid = main.findViewById(R.id.rcv_class);
        idleUntil(() -> grid.getChildCount() == 4);
        // The expected icons, in the grid's order.
        int[] icons = {R.drawable.pic_qrz, R.drawable.pic_zsxx, R.drawable.pic_jnjd, R.drawable.pic_shpx};
        for (int i = 0; i < 4; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.iv_class);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertTrue(grid.isShown());
    }
}
