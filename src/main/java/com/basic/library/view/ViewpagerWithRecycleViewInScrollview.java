/*
 * A ViewPager that sets its own height to the measured height of the child view whose index equals
 * the current item.
 */
package com.basic.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ViewpagerWithRecycleViewInScrollview extends ViewPager {
    public ViewpagerWithRecycleViewInScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(getCurrentItem());
        int childHeight=0;
        if (child != null) {
            // Measuring with UNSPECIFIED lets the child report its full content height, which then
            // becomes an EXACTLY spec for the pager. With no such child, the incoming spec passes
            // through and 0 is logged.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
             childHeight = child.getMeasuredHeight();
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        }
        Log.e("onMeasure",getCurrentItem()+":"+childHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
