/*
 * A ViewPager that can be locked against swiping and that lets a nested ViewPager take horizontal
 * drags until the inner pager reaches an edge. setCanScroll toggles the lock, which is on by
 * default; while locked, both touch hooks return false. canScroll makes an inner pager claim the
 * drag unless it is already at its first or last page in the drag's direction. In that case the
 * outer pager may intercept.
 */
package com.basic.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MViewPager extends ViewPager {
    // 是否可以左右滑动ViewPager，默认不可以左右滑动
    private boolean scanScrollEnabled = false;

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 能否滑动
     *
     * @param flag true:可以滑动，false:不可以
     */
    public void setCanScroll(boolean flag) {
        scanScrollEnabled = flag;
    }

    /**
     * 重写该方法，达到使ViewPager中嵌套的ViewPager中的视图可滑动的效果
     *
     * @param v           当前视图
     * @param checkV      是否检查v本身
     * @param dx          滚动的距离
     * @param x           触摸点x坐标
     * @param y           触摸点y坐标
     * @return true：内部视图可以滚动
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // When v is this pager, the default check runs. It walks the children and calls back here
        // for each one, which is how nested pagers are reached.
        if (v != this && v instanceof ViewPager) {
            /**
             * 当前的视图是ViewPager，并且不是当前视图
             */
            ViewPager pager = (ViewPager) v;
            PagerAdapter adapter = pager.getAdapter();
            // A pager with no adapter skips the edge test and still claims the drag.
            if (adapter != null) {
                /**
                 * 获取当前视图下，ViewPager的当前的item
                 */
                int currentItem = pager.getCurrentItem();
                // For example, with 3 pages at item 2 and dx -15, or at item 0 and dx 15, this
                // returns false. The same item 2 with dx 15 returns true.
                if ((currentItem == adapter.getCount() - 1 && dx < 0)
                        || (currentItem == 0 && dx > 0)) {
                    /**
                     * 已经是最后一个item且向左滑动，或已经是第一个item且向右滑动
                     */
                    return false;
                }
            }
            /**
             * 当前的视图是ViewPager，可以滑动
             */
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /**
         * 捕获父类处理触摸事件时可能抛出的异常
         */
        try {
            // While locked, the short-circuit never calls the superclass. Exceptions from the
            // superclass are logged and count as not intercepting.
            return scanScrollEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The same lock and exception handling as onInterceptTouchEvent apply here.
            return scanScrollEnabled && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
