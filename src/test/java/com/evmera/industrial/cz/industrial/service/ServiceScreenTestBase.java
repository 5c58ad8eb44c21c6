package com.evmera.industrial.cz.industrial.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.utils.ClickUtils;
import com.evmera.industrial.cz.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The service screens as the service centre ("全部服务" on the industrial tab) opens them, and taps on list rows. */
public abstract class ServiceScreenTestBase extends AppTestBase {
    /** Opens the service centre, taps the item of that name and starts the screen it asks for. */
    protected Activity openFromServiceCentre(String name) throws Exception {
        Activity centre = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        idleUntil(() -> find(centre, name) != null);
        tap(find(centre, name));
        return startNext();
    }

    /** Starts the activity last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity startNext() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text view showing exactly that text, or null. */
    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list holding v. */
    protected static RecyclerView listOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v.getParent();
    }

    /** Taps the middle of v, in a list row, with a touch down and up on its list. */
    protected void tap(View v) {
        RecyclerView list = listOf(v);
        // The lists drop a tap on the row last tapped within 800 ms and the clock restarts each test: forget that row
        ClickUtils.isFastClick(Integer.MIN_VALUE, 0);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull on the list: its spinner shows and its listener runs (the spinner's animation, which calls it, does not run here). */
    protected void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
