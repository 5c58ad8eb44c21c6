/*
 * Drops repeated item and child clicks that ClickUtils.isFastClick reports as too quick for the
 * same position, and forwards the rest to subclasses through the two Filtered callbacks.
 * Debouncing starts enabled, with 800 passed to that check as the interval.
 */
package com.basic.library.brvah;

import android.view.View;

import com.basic.library.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

public abstract class MSimpleClickListener extends SimpleClickListener {

    private boolean debounceEnabled = true;
    private long debounceInterval = 800;

    public abstract void onItemClickFiltered(final BaseQuickAdapter<?, ?> adapter, final View view, final int position);
    public abstract void onChildClickFiltered(final BaseQuickAdapter<?, ?> adapter, final View view, final int position);

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // When debouncing is off, the condition short-circuits, so isFastClick is never called.
        if (!debounceEnabled || !ClickUtils.isFastClick(position, debounceInterval)) {
            this.onChildClickFiltered(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        if (!debounceEnabled || !ClickUtils.isFastClick(position, debounceInterval)) {
            this.onItemClickFiltered(adapter, view, position);
        }
    }
}
