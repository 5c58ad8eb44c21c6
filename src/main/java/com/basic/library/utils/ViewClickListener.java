package com.basic.library.utils;

import android.view.View;

/** A click listener that lets through one click per 500 ms. */
public abstract class ViewClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= 500) {
            lastClick = now;
            onViewClick(v);
        }
    }

    protected abstract void onViewClick(View v);
}
