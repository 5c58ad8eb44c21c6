/*
 * Drives the city list reached from the industrial tab's location label. A tapped city must close
 * the list, show on the tab and be stored in the user's location info without coordinates. Back
 * must leave the tab unchanged. Tapping several index letters in turn must leave exactly one
 * scroll listener on the city RecyclerView.
 */
package com.evmera.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.bean.LocationInfo;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.industrial.IndustrialHomeTestBase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class CityChooseTest extends IndustrialHomeTestBase {
    /** The city list the label of the industrial tab opens. */
    private CityChooseActivity openCities() throws Exception {
        openTab();
        tab.tvloc.performClick();
        return open(CityChooseActivity.class, started(main));
    }

    @Test
    public void aTappedCityIsKeptWithoutAPositionAndTheTabShowsIt() throws Exception {
        CityChooseActivity screen = openCities();
        RecyclerView cities = screen.findViewById(R.id.rcv_city);
        // the hot cities, then amapCities.txt in its order
        assertEquals(Arrays.asList("常州", "苏州", "无锡", "上海", "北京", "北京", "长春"), texts(cities).subList(0, 7));
        // More than 40 rows shows the whole city file was loaded, not only the first rows checked
        // above.
        assertTrue(cities.getAdapter().getItemCount() > 40);
        // Row 1 is 苏州, the second entry of the list checked above.
        cities.getChildAt(1).performClick();
        // The label changes only once the chosen city reaches the tab, so wait for it first.
        idleUntil(() -> "苏州".contentEquals(tab.tvloc.getText()));
        assertTrue(screen.isFinishing());
        assertEquals("苏州", tab.tvloc.getText().toString());
        // AMap's search can't reach its servers here: the choice stays, with no position
        LocationInfo location = UserManager.getInstance().getLocationInfo();
        assertEquals("苏州", location.getCityChoose());
        assertEquals(0.0, location.getLat(), 0);
    }

    @Test
    public void backLeavesTheTabsCityAsItWas() throws Exception {
        CityChooseActivity screen = openCities();
        screen.onBackPressed();
        idleUntil(() -> false);
        assertTrue(screen.isFinishing());
        assertEquals("常州", tab.tvloc.getText().toString());
    }

    @Test
    public void indexLettersTappedInTurnLeaveOneScrollListener() throws Exception {
        CityChooseActivity screen = openCities();
        ListView index = screen.findViewById(R.id.listview_index);
        RecyclerView cities = screen.findViewById(R.id.rcv_city);
        // RecyclerView keeps the listeners added by addOnScrollListener in this private list,
        // which the test reads by reflection to count them.
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        for (int i = 2; i < 6; i++) {
            View letter = index.getChildAt(i);
            float x = letter.getWidth() / 2f, y = letter.getTop() + letter.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            index.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Lets the scroll and any work posted by this tap finish before the next letter is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Four letter taps must leave one listener, so each tap has to replace or drop the
        // previous one rather than add another.
        assertEquals(1, ((List<?>) field.get(cities)).size());
    }
}
