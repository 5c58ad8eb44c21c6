/*
 * Gives lesson tests a MainActivity with its lesson tab open and helpers that read the course
 * list. openLessonTab must run first, because it sets the main and list fields that every other
 * helper uses. types reads the adapter's whole data, including rows off screen. rows, courses and
 * shows look only at views currently attached, and each first runs 50 ms of main-thread work so
 * pending layout is done.
 */
package com.evmera.industrial.cz.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.Course;
import com.evmera.industrial.cz.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** MainActivity with its lesson tab open, and what the course list shows. */
public abstract class LessonTestBase extends AppTestBase {
    /**
     * Set by openLessonTab; it is null until then, since JUnit 4 makes a new instance for each
     * test.
     */
    protected MainActivity main;
    protected RecyclerView list;

    protected void openLessonTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_lesson).performClick();
        list = main.findViewById(R.id.rlv_class);
        // 250 ms of main-thread time lets the tab's delayed first load start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Lets a channel's delayed load start, then waits for the "more" row and the recommendations. */
    protected void awaitList() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The more row (type 2) and recommendations (type 5) arrive last, so their presence marks
        // a finished load.
        idleUntil(() -> types().contains(2) && types().contains(5));
    }

    protected List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        // The cast ties these helpers to the adapter being a MultipleItemQuickAdapter of Course.
        for (Course c : ((MultipleItemQuickAdapter) list.getAdapter()).getData()) types.add(c.getItemType());
        return types;
    }

    /** The on-screen rows of this item type, top to bottom. */
    protected List<View> rows(int type) {
        // Runs 50 ms of main-thread work so queued binds and layout finish before the children are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are checked, so rows scrolled off screen are left out.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Whether a shown TextView in this view has this text. */
    protected boolean shows(View view, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A matching TextView that is not shown does not count. A TextView ends the search of its
        // own branch either way.
        if (view instanceof TextView && view.isShown()) return text.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected List<String> courses() {
        List<String> titles = new ArrayList<>();
        // Reads the titles of the on-screen course rows, top to bottom.
        for (View row : rows(1)) titles.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }
}
