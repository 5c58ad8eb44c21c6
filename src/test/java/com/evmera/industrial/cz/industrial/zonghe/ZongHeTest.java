/*
 * Tests ZongHeActivity, which the industrial tab's header link opens. It shows a banner in the
 * list's first row and theme solutions below it. A solution of category 0 opens OnlyImagesActivity
 * and one of category 1 opens WebActivity. The second test seeds 25 solutions and checks that the
 * first page holds 20. It then checks that a category-2 solution starts nothing and that scrolling
 * to the end brings the remaining 5.
 */
package com.evmera.industrial.cz.industrial.zonghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialHomeTestBase;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.web.WebActivity;
import com.google.gson.JsonArray;
import com.yyydjk.library.BannerLayout;

import org.junit.Test;

public class ZongHeTest extends IndustrialHomeTestBase {
    private ZongHeActivity screen;

    /** The theme solutions the header link of the industrial tab opens, once its first rows have arrived. */
    private RecyclerView openSolutions() throws Exception {
        openTab();
        // textView9 is the header link on the industrial tab.
        tab.textView9.performClick();
        screen = open(ZongHeActivity.class, started(main));
        RecyclerView solutions = list(screen.findViewById(android.R.id.content));
        // More than two children means the banner row plus at least the two solution rows the test
        // taps.
        idleUntil(() -> solutions.getChildCount() > 2 && screen.findViewById(R.id.ivBanner) != null);
        return solutions;
    }

    @Test
    public void bannerAndSolutionsShowAndTheirItemsOpen() throws Exception {
        RecyclerView solutions = openSolutions();
        BannerLayout banner = screen.findViewById(R.id.ivBanner);
        // The banner's first child is its ViewPager, which has one page per banner picture.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The eight seeded solutions all arrive in the first page.
        assertEquals(8, data(solutions).size());
        assertEquals("智能制造整体方案", texts(solutions.getChildAt(1)).get(0));
        tap(solutions, 1); // 智能制造整体方案, category 0
        assertEquals(OnlyImagesActivity.class.getName(), started(screen).getComponent().getClassName());
        tap(solutions, 2); // 设备上云方案, category 1
        assertEquals(WebActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void theNextPageArrivesAtTheEndAndOtherCategoriesOpenNothing() throws Exception {
        useSeed(db -> {
            JsonArray all = db.getAsJsonObject("backend").getAsJsonArray("solution");
            // Adds 17 copies, cycling through the eight seeded solutions, for 8 + 17 = 25 in all.
            for (int i = 0; i < 17; i++) all.add(all.get(i % 8).deepCopy());
            // Only the first solution is switched to category 2, and position 1 in the list shows
            // it.
            all.get(0).getAsJsonObject().getAsJsonObject("detail").addProperty("category", 2);
        });
        RecyclerView solutions = openSolutions();
        assertEquals(20, data(solutions).size());
        tap(solutions, 1);
        assertNull(started(screen));
        // Bringing the last row on screen asks for the next page, which holds the 25 - 20 = 5
        // remaining solutions.
        solutions.scrollToPosition(solutions.getAdapter().getItemCount() - 1);
        idleUntil(() -> data(solutions).size() == 25);
        assertEquals(25, data(solutions).size());
    }
}
