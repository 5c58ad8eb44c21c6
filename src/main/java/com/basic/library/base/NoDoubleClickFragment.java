/*
 * Fragment base whose onClick forwards to onNoDoubleClick only when more than clickInterval
 * milliseconds have passed since the last forwarded click, tracked per fragment instance.
 */
package com.basic.library.base;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Calendar;

public abstract class NoDoubleClickFragment extends RxFragment implements View.OnClickListener {
    /**
     * Separate from NoDoubleClickActivity.clickInterval and shared by all fragments of this class.
     */
    public static int clickInterval = 600;
    //上次点击时间
    private long lastClickTime = 0;

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis - lastClickTime > clickInterval) {
            lastClickTime = timeInMillis;
            onNoDoubleClick(v);
        }
    }

}
