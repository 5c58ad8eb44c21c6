/*
 * A ViewPager whose swiping stays off until setScanScroll(true). While it is off, the pager
 * neither intercepts nor handles touches, so only setCurrentItem changes pages. scrollTo and
 * setCurrentItem simply delegate.
 */
package com.basic.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    // 是否可以左右滑动ViewPager，默认不可以左右滑动
    private boolean scanScrollEnabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also declines the gesture, so a parent view can take it.
        if (scanScrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * 设置滑动位置
     */
    @Override
    public void setCurrentItem(int pos) {
        super.setCurrentItem(pos);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        scanScrollEnabled = isCanScroll;
    }
}
