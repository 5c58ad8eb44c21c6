/*
 * Draws the theme's listDivider drawable over each attached child of a RecyclerView: below it, to
 * its right, or both, as the LineDrawMode asks. Unlike RecycleViewDivider it reserves no item
 * space, since getItemOffsets only defers to the default, so the lines overlay neighbouring
 * content. Each onDrawOver pass walks the current children and sets the single drawable's bounds
 * for each child before drawing it.
 */
package com.basic.library.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerLine extends RecyclerView.ItemDecoration {
    private int dividerSize;
    private Drawable drawable;
    private LineDrawMode lineDrawMode;
    private Context context;

    /**
     * The line is the theme's listDivider drawable, drawn as mode asks.
     */
    public DividerLine(Context context, LineDrawMode lineDrawMode) {
        this.context = context;
        this.lineDrawMode = lineDrawMode;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        drawable = a.getDrawable(0);
        a.recycle();
    }

    public int getDividerSize() {
        return dividerSize;
    }
    public LineDrawMode getLineDrawMode() {
        return lineDrawMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // A null mode is rejected on every draw pass, not in the constructor, which accepts null.
        if (getLineDrawMode() == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }
        switch (getLineDrawMode()) {
            // BOTH has no break, so it draws the horizontal lines and then falls into VERTICAL for
            // the vertical ones.
            case BOTH:
                drawHorizontalDivider(c, parent, state);
            case VERTICAL:
                drawVerticalDivider(c, parent, state);
                break;
            case HORIZONTAL:
                drawHorizontalDivider(c, parent, state);
                break;
        }
    }

    private void drawHorizontalDivider(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getBottom() + params.topMargin;
            int right = child.getRight() - params.rightMargin;
            // The line spans the child's width at its bottom edge. A getDividerSize of 0 gives a
            // 0.5dp line, e.g. 1px at density 2, since (int)(1+0.5) = 1.
            int bottom = top + (getDividerSize() == 0 ? dpToPx(context, 0.5f) : getDividerSize());
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }

    private void drawVerticalDivider(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The vertical line starts at the child's right margin edge and runs the child's full
            // height, including its top and bottom margins.
            int left = child.getRight() + params.rightMargin;
            int right = left + (getDividerSize() == 0 ? dpToPx(context, 0.5f) : getDividerSize());
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }

    /**
     * Same rounding as DividerFactory.dpToPx: it adds 0.5 before truncating, giving the nearest
     * pixel.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Chooses which lines onDrawOver draws: HORIZONTAL means lines under items, VERTICAL lines
     * beside them.
     */
    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }
}
