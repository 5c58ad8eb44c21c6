/*
 * Tests the pie panel. The total, the update time and the legend are read as text. Slices are
 * counted by drawing the chart onto a Canvas whose drawArc records each call's paint colour
 * instead of painting. A tap on the total opens CloudDetailActivity with a three-page banner. The
 * second test detaches and reattaches the panel's fragment, then checks that the new view draws
 * six slices and that the "刷新" channel's observer count is unchanged.
 */
package com.evmera.industrial.cz.industrial.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.basic.library.utils.LiveDataBus;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialTabBase;
import com.yyydjk.library.BannerLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class PieYsczFragmentTest extends IndustrialTabBase {
    @Test
    public void showsTheTotalTimeLegendAndSlicesAndATapOpensTheDetailWithItsBanner() throws Exception {
        openTab();
        View panel = main.findViewById(R.id.fragmentPie);
        assertNotNull(find(panel, "100")); // 35 + 20 + 18 + 12 + 9 + 6
        assertNotNull(find(panel, "数据更新时间：2024-05-01 12:00"));
        // The legend shows one row for each of the six kinds.
        assertEquals(6, listOf(find(panel, "装备制造")).getChildCount());
        List<Integer> slices = new ArrayList<>();
        // Only drawArc is overridden, and it collects one colour per arc drawn.
        panel.findViewById(R.id.pie_chart).draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                slices.add(paint.getColor());
            }
        });
        assertEquals(6, slices.size());
        // Slice i is expected in the colour PieColors.getColors()[i], in order.
        for (int i = 0; i < 6; i++) assertEquals(PieColors.getColors()[i], (int) slices.get(i));

        tap(find(panel, "100"));
        Intent intent = started(main);
        assertEquals(CloudDetailActivity.class.getName(), intent.getComponent().getClassName());
        CloudDetailActivity detail = open(intent);
        // The detail's banner pager holds three pages.
        assertEquals(3, ((BannerLayout) detail.findViewById(R.id.banner_finacy)).getPager().getAdapter().getCount());
    }

    @Test
    public void aNewViewOfThePanelDrawsTheReportAndListensOnceForRefreshes() throws Exception {
        openTab();
        // The pie fragment is looked up in the child fragment manager of the fragment that holds
        // the fragmentPie view.
        FragmentManager fm = FragmentManager.findFragment(main.findViewById(R.id.fragmentPie)).getChildFragmentManager();
        Fragment pie = fm.findFragmentById(R.id.fragmentPie);
        // mObservers is read by reflection to count the observers on "刷新" before the view is
        // rebuilt.
        Object refresh = ReflectionHelpers.getField(LiveDataBus.Companion.getInstance().getChannel("刷新"), "mObservers");
        int listeners = ReflectionHelpers.callInstanceMethod(refresh, "size");
        // Detach followed by attach destroys the fragment's view and creates it again without
        // removing the fragment.
        fm.beginTransaction().detach(pie).commitNow();
        fm.beginTransaction().attach(pie).commitNow();
        int[] slices = {0};
        idleUntil(() -> {
            // The counter is reset on each poll so arcs from an earlier draw are not added in.
            slices[0] = 0;
            pie.getView().findViewById(R.id.pie_chart).draw(new Canvas() {
                @Override
                public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                    slices[0]++;
                }
            });
            return slices[0] == 6;
        });
        assertEquals(6, slices[0]);
        // An unchanged count means the rebuilt view did not register a second refresh observer.
        assertEquals(listeners, (int) ReflectionHelpers.callInstanceMethod(refresh, "size"));
    }
}
