package com.evmera.industrial.cz.industrial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.utils.ClickUtils;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.main.MainActivity;

import org.robolectric.Robolectric;

/** The industrial tab as MainActivity first shows it, and the taps a user makes on it and the screens it opens. */
public abstract class IndustrialTabBase extends AppTestBase {
    protected MainActivity main;

    /** Starts the main screen and waits until the panels under the industrial page show what the server sent. */
    protected void openTab() throws InterruptedException {
        ClickUtils.isFastClick(-1, 0); // list taps are filtered per position: forget those of earlier tests
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> find(main.findViewById(R.id.fragmentBank), "江苏银行") != null
                && find(main.findViewById(R.id.fragmentPie), "其他") != null
                && find(main.findViewById(R.id.fragmentExamShow), "星河物联") != null);
    }

    /** The first view under root showing text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list holding view. */
    protected static RecyclerView listOf(View view) {
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        return (RecyclerView) view;
    }

    /** A finger's tap: a press and release at the view's centre, through the list holding it if any. */
    protected static void tap(View view) {
        View target = view;
        while (target.getParent() instanceof View && !(target instanceof RecyclerView)) target = (View) target.getParent();
        if (!(target instanceof RecyclerView)) {
            view.performClick();
            return;
        }
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (View v = view; v != target; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The next screen the activity started, waiting for it to be asked for. */
    protected Intent started(Activity from) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
