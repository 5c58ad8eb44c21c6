/*
 * A ScrollView that hands each scroll change to one optional listener, passing the new offsets
 * first and then the old ones.
 */
package com.basic.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * There is a single listener: setting a new one replaces the old, and null stops the
     * callbacks.
     */
    ScrollViewListener scrollListener;

    public interface ScrollViewListener {
        void onScrolled(int scrollX, int scrollY, int oldX, int oldY);
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        // The superclass handles the change first, so the listener sees a view that is already
        // updated.
        super.onScrollChanged(scrollX, scrollY, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollX, scrollY, oldX, oldY);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
