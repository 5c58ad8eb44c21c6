package com.evmera.industrial.cz.industrial.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialTabBase;
import com.yyydjk.library.BannerLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PieYsczFragmentTest extends IndustrialTabBase {
    @Test
    public void showsTheTotalTimeLegendAndSlicesAndATapOpensTheDetailWithItsBanner() throws Exception {
        openTab();
        View panel = main.findViewById(R.id.fragmentPie);
        assertNotNull(find(panel, "100")); // 35 + 20 + 18 + 12 + 9 + 6
        assertNotNull(find(panel, "数据更新时间：2024-05-01 12:00"));
        assertEquals(6, listOf(find(panel, "装备制造")).getChildCount());
        List<Integer> slices = new ArrayList<>();
        panel.findViewById(R.id.pie_chart).draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                slices.add(paint.getColor());
            }
        });
        assertEquals(6, slices.size());
        for (int i = 0; i < 6; i++) assertEquals(PieColors.getColors()[i], (int) slices.get(i));

        tap(find(panel, "100"));
        Intent intent = started(main);
        assertEquals(CloudDetailActivity.class.getName(), intent.getComponent().getClassName());
        CloudDetailActivity detail = open(intent);
        assertEquals(3, ((BannerLayout) detail.findViewById(R.id.banner_finacy)).getPager().getAdapter().getCount());
    }
}
