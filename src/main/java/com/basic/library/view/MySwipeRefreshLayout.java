/*
 * A SwipeRefreshLayout that stops claiming a gesture once it turns mainly horizontal, leaving it
 * to horizontally scrolling children. A down event records the start point. Each move compares the
 * distances from that point with the touch slop. isDragging is reset on down, up and cancel, and
 * it keeps the rest of a released gesture away from the superclass.
 */
package com.basic.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY;
    private float downX;
    private int touchSlop; // 最小滑动距离
    private boolean isDragging;   // 记录横向滑动，如果横向距离大于纵向距离，则标记不拦截事件

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets the colors of the refresh spinner.
        setColorSchemeResources(R.color.colorPrimary, android.R.color.black);
        // The slop is the device's scaled touch slop in pixels, taken from ViewConfiguration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is released, every later move returns false without reaching
                // the superclass.
                if (isDragging) return false;
                float moveY = ev.getY();
                float moveX = ev.getX();
                // For example, with slop 8, dx 12 and dy 5 release the gesture, while dx 12 and dy
                // 20 go on to the superclass.
                float offsetX = Math.abs(moveX - downX);
                float offsetY = Math.abs(moveY - downY);
                // 横向距离大于最小滑动，且大于纵向距离，则不拦截触摸事件
                if (offsetX > touchSlop && offsetX > offsetY) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Down, up, cancel and mainly vertical moves all reach the default handling.
        return super.onInterceptTouchEvent(ev);
    }
}
