/*
 * Checks the main screen's three-tab pager. The radio buttons and pager pages must stay in step
 * whether the user taps a tab or swipes. The my page at index 2 turns the status bar light, and
 * exiting takes two back presses. launch stores the activity in the main field that the status-bar
 * and radio helpers read, so each test must call it first.
 */
package com.evmera.industrial.cz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialFragment;
import com.evmera.industrial.cz.lesson.LessonFragment;
import com.evmera.industrial.cz.my.MyFragment;
import com.evmera.industrial.cz.start.StartActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    /**
     * Set by launch and read by lightStatusBar and checked.
     */
    private MainActivity main;

    private MainActivity launch() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work so the first page selection has settled before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private boolean lightStatusBar() {
        // True when the decor view's system UI flags include the light-status-bar bit.
        return (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    private boolean checked(int id) {
        return ((RadioButton) main.findViewById(id)).isChecked();
    }

    /** Drags the pager from right to left, as a finger does to reach the next page. */
    private static void swipeLeft(ViewPager pager) {
        // Every event shares this down time, and the event times step from it.
        long t = SystemClock.uptimeMillis();
        // The finger starts at 90% of the width, at mid-height. Ten moves of 8% each bring it to
        // 10%, and the up at 0.8 width from the start also lands at 10%, 110 ms after the down.
        // The pager sees this as a drag to the next page.
        float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * pager.getWidth() * 0.08f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from - pager.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeTabsSwitchPagesByTabAndBySwipeAndTheMyPageChangesTheStatusBar() throws Exception {
        launch();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // The app opens on the middle tab, index 1, not the first.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(checked(R.id.rb_main_indust));
        // instantiateItem returns the fragment held for that position, so this checks which
        // fragment type sits at each index.
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof IndustrialFragment);
        assertFalse(lightStatusBar());

        main.findViewById(R.id.rb_main_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof LessonFragment);

        main.findViewById(R.id.rb_main_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof MyFragment);
        assertTrue(lightStatusBar());

        main.findViewById(R.id.rb_main_indust).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A left swipe from index 1 goes to index 2, and the radio group must follow the pager as
        // well as drive it.
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(checked(R.id.rb_main_my));
        assertTrue(lightStatusBar());
    }

    @Test
    public void backTwiceExits() throws Exception {
        launch().onBackPressed();
        assertEquals("再按一次退出工业CZ", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back press runs inside StartActivityTest.exits, which must return true.
        assertTrue(StartActivityTest.exits(main::onBackPressed));
        assertTrue(main.isFinishing());
    }
}
