/*
 * Tests the course detail screen, opened by tapping the first course on the lesson tab. It checks
 * the header, the two tabs and the intro. A catalog chapter plays the lesson video from its stored
 * position, and the last studied chapter is highlighted on the next open. Sections expand and
 * collapse, a seek past the furthest point played is undone, and a chapter with no stored position
 * plays from 0. The player's state is read from its private fields through ReflectionHelpers.
 */
package com.evmera.industrial.cz.lesson.classdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.lesson.LessonTestBase;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class ClassDetailTest extends LessonTestBase {
    /**
     * The video address the player must hold before any position check.
     */
    private static final String VIDEO = "http://files.industrial.example/static/lesson.mp4";
    /**
     * Kept as the controller, not just the activity, so a test can drive pause, stop and destroy.
     */
    private ActivityController<ClassDetailActivity> detail;

    /** Taps the first course of the lesson tab (热门: Visio 流程图) and opens the detail it starts. */
    private ClassDetailActivity openFirstCourse() throws InterruptedException {
        // On a second call in the same test the tab is already open, so only the course row is
        // tapped again.
        if (main == null) {
            openLessonTab();
            awaitList();
        }
        rows(1).get(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = Robolectric.buildActivity(ClassDetailActivity.class, started).setup();
        ClassDetailActivity d = detail.get();
        // 第3章 appearing shows the catalog has loaded.
        idleUntil(() -> catalogRow(d, "第3章") != null);
        return d;
    }

    private View catalogRow(ClassDetailActivity d, String title) {
        RecyclerView menu = d.findViewById(R.id.rcv_menu);
        // Returns null while the catalog list is absent or the chapter's row is not attached.
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title_team)).getText())) return row;
        }
        return null;
    }

    /** Waits until the player holds a video, then gives its seek-on-start position. */
    private long awaitVideo(MyVideoPlayer player, long seek) throws InterruptedException {
        // The address and the start position can be set at different times, so the wait needs
        // both.
        idleUntil(() -> VIDEO.equals(ReflectionHelpers.getField(player, "mUrl"))
                && (long) ReflectionHelpers.getField(player, "mSeekOnStart") == seek);
        assertEquals(VIDEO, ReflectionHelpers.getField(player, "mUrl"));
        return ReflectionHelpers.getField(player, "mSeekOnStart");
    }

    @Test
    public void courseRowOpensItsDetail() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        assertEquals("Visio 流程图", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("办公", ((TextView) d.findViewById(R.id.tv_lable)).getText().toString());
        assertEquals(R.drawable.icon_sc_1, shadowOf(((ImageView) d.findViewById(R.id.tv_coll)).getDrawable()).getCreatedFromResId());
        assertTrue(d.findViewById(R.id.detailPlayer).isShown());
        TabLayout tabs = d.findViewById(R.id.tabLayout_class);
        assertEquals("目录", tabs.getTabAt(0).getText().toString());
        assertEquals("详情", tabs.getTabAt(1).getText().toString());
        assertEquals("Visio 流程图：从零开始的实用课程。", ((TextView) d.findViewById(R.id.tv_intro)).getText().toString());
    }

    @Test
    public void catalogRowStudiesItsChapterAndPlaysItFromItsPosition() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        View row = catalogRow(d, "第2章");
        row.performClick();
        MyVideoPlayer player = d.findViewById(R.id.detailPlayer);
        // 第2章's stored position is 90 000 ms, and playback is set to start there.
        assertEquals(90_000L, awaitVideo(player, 90_000L));
        assertEquals(2, (int) ReflectionHelpers.getField(player, "mCurrentState")); // playing
        // The playing icon on the clicked chapter's row is shown.
        assertEquals(View.VISIBLE, catalogRow(d, "第2章").findViewById(R.id.iv_playing).getVisibility());
    }

    @Test
    public void theLastStudiedChapterComesBackOnTheNextOpen() throws Exception {
        ClassDetailActivity first = openFirstCourse();
        catalogRow(first, "第2章").performClick();
        MyVideoPlayer played = first.findViewById(R.id.detailPlayer);
        awaitVideo(played, 90_000L);
        // Ends the activity, which must release the player and leave its state at 0.
        detail.pause().stop().destroy();
        assertEquals(0, (int) ReflectionHelpers.getField(played, "mCurrentState")); // released, not left paused
        ClassDetailActivity d = openFirstCourse();
        int red = ContextCompat.getColor(d, R.color.red_l);
        // The chapter studied last time shows in red_l; the others do not.
        assertEquals(red, ((TextView) catalogRow(d, "第2章").findViewById(R.id.tv_title_team)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) catalogRow(d, "第1章").findViewById(R.id.tv_title_team)).getCurrentTextColor());
        // A tap on view_zhezhao plays the remembered chapter from its 90 000 ms position and then
        // hides view_zhezhao.
        d.findViewById(R.id.view_zhezhao).performClick();
        assertEquals(90_000L, awaitVideo(d.findViewById(R.id.detailPlayer), 90_000L));
        assertEquals(View.GONE, d.findViewById(R.id.view_zhezhao).getVisibility());
    }

    @Test
    public void catalogSectionsExpandAndCollapse() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        View row = catalogRow(d, "第1章");
        RecyclerView sections = row.findViewById(R.id.rcv_team_devices);
        // Sections start collapsed at zero height.
        assertEquals(0, sections.getHeight());
        row.findViewById(R.id.iv_team_arrow).performClick();
        // 400 ms covers the expand animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(sections.getHeight() > 0);
        assertTrue(shows(sections, "1.1 概述") && shows(sections, "1.2 实操"));
        row.findViewById(R.id.iv_team_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, sections.getHeight());
    }

    @Test
    public void aChapterWithMoreSectionsOpensToAllOfThem() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        // Opening and closing 第1章, which has two sections, first checks that 第3章 is not given a
        // height left over from it.
        for (int i = 0; i < 2; i++) { // 第1章 (two sections) opens and closes
            catalogRow(d, "第1章").findViewById(R.id.iv_team_arrow).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        View row = catalogRow(d, "第3章");
        row.findViewById(R.id.iv_team_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView sections = row.findViewById(R.id.rcv_team_devices);
        // All three sections must fit: three rows of equal height, not two.
        assertEquals(3 * sections.getChildAt(0).getHeight(), sections.getHeight());
        assertTrue(shows(sections, "3.3 练习"));
    }

    @Test
    public void seekingPastTheFurthestPointPlayedIsRefused() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        d.findViewById(R.id.view_zhezhao).performClick();
        MyVideoPlayer player = d.findViewById(R.id.detailPlayer);
        awaitVideo(player, 0);
        ((GSYVideoProgressListener) ReflectionHelpers.getField(player, "mGSYVideoProgressListener")).onProgress(30, 0, 30_000, 100_000);
        SeekBar bar = player.getSeekBar();
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A seek to 50 passes the furthest point, so the bar is put back at 30.
        assertEquals(30, bar.getProgress());
        bar.setProgress(20);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A seek to 20 stays within what was played and is kept.
        assertEquals(20, bar.getProgress());
    }

    @Test
    public void aChapterWithNoPositionPlaysFromTheStart() throws Exception {
        ClassDetailActivity d = openFirstCourse();
        MyVideoPlayer player = d.findViewById(R.id.detailPlayer);
        catalogRow(d, "第2章").performClick();
        awaitVideo(player, 90_000L);
        catalogRow(d, "第3章").performClick();
        // After 第2章 started at 90 000 ms, 第3章 has no stored position and starts at 0.
        assertEquals(0L, awaitVideo(player, 0));
    }
}
