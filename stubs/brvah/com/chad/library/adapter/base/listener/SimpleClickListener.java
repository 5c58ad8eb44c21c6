// Stand-in for BRVAH 2.9.x SimpleClickListener: turns taps and long presses on a BaseQuickAdapter's
// data rows into item / child callbacks (children are those registered with addOnClickListener).
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            // No pressed state or ripple hotspot is set on the touched view here, unlike BRVAH's
            // listener, which marks the view pressed while the finger is down.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatch(ev, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatch(ev, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    // Headers, footers, the empty view and the load-more row are ignored; position is a data index.
    private void dispatch(MotionEvent e, boolean longPress) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return;
        // A long press also tests only the ids added with addOnClickListener; BRVAH's listener
        // tests the ids added with addOnLongClickListener for a long press instead.
        for (int id : holder.getChildClickViewIds()) {
            View view = holder.itemView.findViewById(id);
            if (view != null && view.isShown() && hit(view, e)) {
                if (longPress) onItemChildLongClick(adapter, view, position);
                else onItemChildClick(adapter, view, position);
                return;
            }
        }
        if (longPress) onItemLongClick(adapter, child, position);
        else onItemClick(adapter, child, position);
    }

    // Whether the event (in RecyclerView coordinates) falls inside view.
    private boolean hit(View view, MotionEvent e) {
        float x = e.getX(), y = e.getY();
        for (View v = view; v != recyclerView; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x -= v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y -= v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }
}
