/*
 * Shows the library's date, list and menu dialog fragments on a bare AppCompat activity and checks
 * what each one hands back to its callback. The date dialog returns the date after two picker
 * columns are moved, the list picker returns the entry as shown or after one move, and the menus
 * return the position of the row tapped. A column is moved by dragging it upward and then letting
 * queued work run. Each result is caught in a one-element array that the lambda can write.
 */
package com.dorlalin.datedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.library.R;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateDialogsTest extends AppTestBase {
    private AppCompatActivity host;

    @Before
    public void host() {
        // A fresh activity for each test supplies the fragment manager that every dialog is shown
        // with.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Moves a picker column to its next entry, as a finger pushing it up by most of a row. */
    private void nextEntry(View picker) throws InterruptedException {
        // The offset is negative, so the drag goes upward, and 13% of the column's height is the
        // distance that moves these pickers by exactly one entry.
        Screens.drag(picker, -picker.getHeight() * 0.13f);
        idleUntil(() -> false);
    }

    @Test
    public void calendarReturnsTheDatePicked() throws Exception {
        // Calendar.MARCH is month 2 in the zero-based Calendar fields, while the factory below is
        // given 3 for the same month.
        Calendar base = new GregorianCalendar(2024, Calendar.MARCH, 15, 10, 20, 30);
        Calendar[] picked = new Calendar[1];
        CalendarYMDialogFragment dialog = CalendarYMDialogFragment.Companion.getInstance(0, base, 2024, 3, 15, 10, 20, 30)
                .setTitle("开始时间").setCallback(c -> picked[0] = c);
        dialog.show(host.getSupportFragmentManager(), "date");
        idleUntil(() -> false);
        // Moving the day and hour columns one entry each turns the 15th at 10:20:30 into the 16th
        // at 11:20:30, and the year, month, minute and second stay as they were.
        nextEntry(dialog.getView().findViewById(R.id.v_day));
        nextEntry(dialog.getView().findViewById(R.id.v_hour));
        dialog.getView().findViewById(R.id.iv_yes).performClick();
        assertEquals(Arrays.asList(2024, Calendar.MARCH, 16, 11, 20, 30), fields(picked[0]));
    }

    /**
     * Puts the six fields in one list so that a single assertEquals compares the whole date;
     * HOUR_OF_DAY runs from 0 to 23.
     */
    private static java.util.List<Integer> fields(Calendar c) {
        return Arrays.asList(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Test
    public void bottomPickerReturnsTheShownEntry() throws Exception {
        String[] picked = new String[1];
        BottomPickerFragment dialog = BottomPickerFragment.Companion.getInstance("", new ArrayList<>(Arrays.asList("本科", "硕士", "博士")))
                .setTitle("学历").setCallback(text -> picked[0] = text);
        dialog.show(host.getSupportFragmentManager(), "picker");
        idleUntil(() -> false);
        dialog.getView().findViewById(R.id.iv_yes).performClick();
        assertEquals("本科", picked[0]);   // untouched: the first entry, as shown

        // A second dialog under its own tag, moved one entry this time, so the confirmed text is
        // the second of the three entries.
        dialog = BottomPickerFragment.Companion.getInstance("", new ArrayList<>(Arrays.asList("本科", "硕士", "博士")))
                .setCallback(text -> picked[0] = text);
        dialog.show(host.getSupportFragmentManager(), "picker2");
        idleUntil(() -> false);
        nextEntry(dialog.getView().findViewById(R.id.picker));
        dialog.getView().findViewById(R.id.iv_yes).performClick();
        assertEquals("硕士", picked[0]);
    }

    @Test
    public void menusReturnTheTappedRow() throws Exception {
        // Slot 0 records the bottom menu's tap and slot 1 the centre menu's tap, and -1 means no
        // tap has happened.
        int[] tapped = {-1, -1};
        CustomBDFragment bottom = CustomBDFragment.Companion.newInstance().setTitle("呼叫")
                .setMenuList(Arrays.asList("0000-0000000", "取消")).setOnItemClickListener((a, v, p) -> tapped[0] = p);
        bottom.show(host.getSupportFragmentManager(), "bd");
        idleUntil(() -> false);
        RecyclerView rows = bottom.getView().findViewById(R.id.rcv_custom_dbf);
        assertEquals("呼叫", ((android.widget.TextView) bottom.getView().findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);

        CustomCenterMenuFragment center = CustomCenterMenuFragment.Companion.newInstance()
                .setMenuList(Arrays.asList("编辑", "删除")).setOnItemClickListener((a, v, p) -> tapped[1] = p);
        center.show(host.getSupportFragmentManager(), "center");
        idleUntil(() -> false);
        ((RecyclerView) center.getView().findViewById(R.id.rcv_custom_dbf)).getChildAt(0).performClick();
        assertEquals(0, tapped[1]);
        // The centre menu is given no title, so the bottom menu's title must not show up anywhere
        // in its view.
        assertNull(Screens.withText(center.getView(), "呼叫"));
    }
}
