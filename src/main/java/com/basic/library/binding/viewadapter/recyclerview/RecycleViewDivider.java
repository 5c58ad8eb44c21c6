/*
 * An item decoration that draws divider lines for a horizontal list, vertical list or grid, chosen
 * by orientation 0, 1 or 2. getItemOffsets reserves dividerSize beside each item, and onDraw
 * paints into that gap using the theme's listDivider drawable, a solid Paint, or both. Setters
 * return this so calls can be chained; their fields are read only during drawing. firstPosition,
 * leftOffset and rightOffset are used only by vertical-list drawing, and includeLast by
 * vertical-list and grid drawing.
 */
package com.basic.library.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.R;

/**
 * 分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Drawable dividerDrawable; //分隔符图片
    private Paint dividerPaint; //画笔
    /**
     * The default of 2 is replaced in every constructor, by R.dimen.divider or by the given size.
     */
    private int dividerSize = 2;//分隔大小
    private static final int[] attrs = new int[]{
            android.R.attr.listDivider
    };
    private boolean includeLast;
    private int firstPosition; //第一个条目的位置
    private int orientation; //分割线方向
    private int leftOffset;
    private int rightOffset;

    /**
     * @param orientation 可输入参数：0（水平列表）| 1（垂直列表）| 2（网格）
     */
    public RecycleViewDivider(Context context, int orientation) {
        dividerSize = context.getResources().getDimensionPixelOffset(R.dimen.divider);
        // Any value other than 0, 1 or 2 is rejected before the theme drawable is read.
        if (orientation != RecyclerView.HORIZONTAL
                && orientation != RecyclerView.VERTICAL
                && orientation != 2) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(attrs);
        // This is the listDivider drawable from the theme. With only this constructor no Paint
        // exists, so only the drawable is drawn.
        dividerDrawable = a.getDrawable(0);
        a.recycle();
    }

    /**
     * @param orientation 可输入参数：0（水平列表）| 1（垂直列表）| 2（网格）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        // A dividerColor of -1 removes both drawable and paint, so no line is drawn but
        // getItemOffsets still leaves the gap. Any other color draws the paint rect on top of the
        // theme drawable.
        if (dividerColor != -1) {
            dividerPaint.setColor(dividerColor);
        } else {
            dividerDrawable = null;
            dividerPaint = null;
        }
    }

    public RecycleViewDivider(Context context, int orientation, boolean includeLast) {
        this(context, orientation);
        this.includeLast = includeLast;
    }

    /**
     * 是否包含最后一项
     */
    public RecycleViewDivider setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
        return this;
    }

    /**
     * 设置左边偏离距离
     */
    public RecycleViewDivider setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        return this;
    }

    /**
     * 设置右边偏离距离
     */
    public RecycleViewDivider setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
        return this;
    }
    /**
     * 设置第一个绘制条目的位置
     */
    public RecycleViewDivider setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item reserves dividerSize where its lines are drawn: at its right in a horizontal
        // list, below it in a vertical list, and at both in a grid.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else if (orientation == 2) {
            outRect.set(0, 0, dividerSize, dividerSize);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Orientation names the list direction, so a horizontal list gets vertical lines between
        // columns and a vertical list gets horizontal lines between rows.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else if (orientation == 2) {
            drawGrid(c, parent);
        }

    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas c, RecyclerView parent) {
        // Grid lines need the span count, so other layout managers get nothing drawn.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int colums=((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); //列数

        // Row lines go below every full or partial row except the last. For example, 7 children in
        // 3 columns give ceil(7/3.0)-1 = 2 lines, or 3 with includeLast.
        int rows = (int) Math.ceil(parent.getChildCount() / (double) colums) - 1;
        int rowcount = includeLast ? rows + 1 : rows;
        for (int row = 0; row < rowcount; row++) {
            // The first child of each row supplies the line's y; the lines span the whole padded
            // width.
            View preView = parent.getChildAt(row * colums);
            if(preView==null) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) preView.getLayoutParams();
            final int y = preView.getBottom() + params.bottomMargin;
            final int ey = y + dividerSize;
            if (dividerDrawable != null) {
                dividerDrawable.setBounds(left, y, right, ey);
                dividerDrawable.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, y, right, ey, dividerPaint);
            }
        }
        // There are colums-1 column lines; they take their x from the children of the first
        // attached row and run the full padded height.
        for (int colum = 0; colum < colums - 1; colum++) {
            Log.e("colums",""+colum);
            View preView = parent.getChildAt(colum);
            // A missing child, as when fewer children than columns are attached, is skipped.
            if(preView==null) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) preView.getLayoutParams();
            final int x = preView.getRight() + params.rightMargin;
            final int ex = x + dividerSize;
            if (dividerDrawable != null) {
                dividerDrawable.setBounds(x, top, ex, bottom);
                dividerDrawable.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(x, top, ex, bottom, dividerPaint);
            }
        }
    }


    /**
     * Draws a line under each child from start2 up to end2, inset by leftOffset and rightOffset
     * from the padded width.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int offset = parent.getPaddingLeft();
        offset += leftOffset;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int start = -1;
        if (manager instanceof LinearLayoutManager) {
            // start stays -1 for other layout managers.
            start = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightOffset;
        int childCount = parent.getChildCount();
        // Children before firstPosition are skipped only while the adapter item at firstPosition-1
        // or earlier is on screen. With firstPosition 1 and first visible position 0, child 0 gets
        // no line; once position 1 or later is first visible, every child gets one.
        int start2 = start > firstPosition-1 ? 0 : firstPosition;
        // The last attached child, not necessarily the last adapter item, is skipped unless
        // includeLast is set.
        int end2 = includeLast ? childCount : childCount - 1;
        for (int i = start2; i < end2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (dividerDrawable != null) {
                dividerDrawable.setBounds(offset, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(offset, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Every attached child but the last gets a line at its right; includeLast and the offsets
        // are not applied here.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (dividerDrawable != null) {
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

}
