/*
 * An AppCompatTextView that sizes its four compound drawables from custom width and height
 * attributes, or scales them from the image's aspect ratio when only one of the two is given. When
 * not aligned to centre, every drawable is shifted upward in proportion to the number of text
 * lines. The constructor reads the attributes and then re-applies the drawables already set, and
 * each size change re-applies them again so the offsets follow the current line count. When
 * drawableIsCenter is on, each draw first recomputes the padding so that text and image sit
 * together in the middle of the view. Subclasses and callers can switch that centring on.
 */
package com.basic.library.view.drawableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.basic.library.R;

/**
 * The resolved size and alignment fields are shared by all four drawable slots, so every side
 * drawable is given the same size.
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * A value of -1 marks an unset size. It is replaced on the first non-null drawable and then
     * reused for the other slots.
     */
    private int drawableWidth = -1;
    private int drawableHeight = -1;
    /**
     * This field is protected so that a subclass can force centring after the attributes are read.
     */
    protected boolean drawableIsCenter = false; // 文字和图片抱团居中
    private boolean isAlignCenter = true;       // 图片相对于一行居中，还是相对于整个文本的多行高度居中

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 计算图片和文字联合居中
     */
    private Canvas adjustDrawablePadding(Canvas canvas) {
        // This runs on every draw and overwrites any padding set elsewhere whenever centring is
        // on.
        Drawable[] drawables = getCompoundDrawables();
        if (drawableIsCenter && drawables != null) {
            // If a top or bottom drawable exists, only vertical centring is done, and the left and
            // right drawables do not count toward the block size.
            if (drawables[1] != null || drawables[3] != null) {
                // 上、下
                float textHeight = getPaint().getTextSize();
                // The constant 10 px is added to the text-to-image gap. Example: height 120, text
                // size 30, drawable height 50 and padding 0 give a body of 90 and 15 px of padding
                // at top and bottom.
                int drawablePadding = getCompoundDrawablePadding() + 10;
                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                // The cast applies to the difference, so the division by 2 is integer division. A
                // body larger than the view gives negative padding.
                int paddingHeight = (int) (getHeight() - bodyHeight) / 2;
                setPadding(0, paddingHeight, 0, paddingHeight);
                return canvas;
            }
            // 左右
            Paint textPaint = getPaint();
            String text = getText().toString();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            // The block width is the measured text plus drawable plus gap. Example: width 300,
            // text 100, drawable 40 and gap 20 give a body of 160 and 70 px on each side.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            int paddingWidth = (int) (getWidth() - bodyWidth) / 2;
            setPadding(paddingWidth, 0, paddingWidth, 0);
        }
        return canvas;
    }

    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes actually supplied are iterated, so fields not mentioned keep their
        // defaults, including the -1 size markers.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = arr.getIndex(i);
            // The attribute name isAliganCenter is used exactly as declared in the styleable.
            if (attr == R.styleable.DrawableTextView_drawableWidth)
                drawableWidth = arr.getDimensionPixelSize(attr, 0);
            else if (attr == R.styleable.DrawableTextView_drawableHeight)
                drawableHeight = arr.getDimensionPixelSize(attr, 0);
            else if (attr == R.styleable.DrawableTextView_drawableIsCenter)
                drawableIsCenter = arr.getBoolean(attr, false);
            else if (attr == R.styleable.DrawableTextView_isAliganCenter)
                isAlignCenter = arr.getBoolean(attr, true);
        }
        arr.recycle();
        // Drawables already set from XML by the superclass are re-applied here so that the custom
        // size takes effect.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The padding is recomputed before the superclass draws so that text and drawables use the
        // centred layout.
        adjustDrawablePadding(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line count depends on the new width, so the bounds and vertical offsets are rebuilt
        // after every size change.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    /**
     * Computes one shared size and an optional upward offset, sets explicit bounds on each
     * non-null drawable, and installs them with setCompoundDrawables. Null slots stay empty.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (left != null) {
            // Both unset means the intrinsic size is used. One unset means it is derived from the
            // intrinsic ratio with integer division. For example, width 30 with a 60×40 image
            // gives height 30*40/60 = 20.
            if (drawableHeight == -1 && drawableWidth == -1) {
                drawableWidth = left.getIntrinsicWidth();
                drawableHeight = left.getIntrinsicHeight();
            } else if (drawableWidth == -1) {
                drawableWidth = drawableHeight * left.getIntrinsicWidth() / left.getIntrinsicHeight();
            } else if (drawableHeight == -1) {
                drawableHeight = drawableWidth * left.getIntrinsicHeight() / left.getIntrinsicWidth();
            }
            // When isAlignCenter is false, the drawable is raised by (n-1)*h/2 in effect. For 2
            // lines of 40 px the result is -40 + 20 = -20. With a single line the offset is 0.
            int lineCount = isAlignCenter ? 0 : -(getLineCount()) * getLineHeight() / 2 + getLineHeight() / 2;
            left.setBounds(0, lineCount, drawableWidth, drawableHeight + lineCount);
        }
        if (top != null) {
            if (drawableHeight == -1 && drawableWidth == -1) {
                drawableWidth = top.getIntrinsicWidth();
                drawableHeight = top.getIntrinsicHeight();
            } else if (drawableWidth == -1) {
                drawableWidth = drawableHeight * top.getIntrinsicWidth() / top.getIntrinsicHeight();
            } else if (drawableHeight == -1) {
                drawableHeight = drawableWidth * top.getIntrinsicHeight() / top.getIntrinsicWidth();
            }
            // Unlike in DrawableRadioButton, the top and bottom drawables get the same line-based
            // offset as the sides.
            int lineCount = isAlignCenter ? 0 : -(getLineCount()) * getLineHeight() / 2 + getLineHeight() / 2;
            top.setBounds(0, lineCount, drawableWidth, drawableHeight + lineCount);
        }
        if (right != null) {
            if (drawableHeight == -1 && drawableWidth == -1) {
                drawableWidth = right.getIntrinsicWidth();
                drawableHeight = right.getIntrinsicHeight();
            } else if (drawableWidth == -1) {
                drawableWidth = drawableHeight * right.getIntrinsicWidth() / right.getIntrinsicHeight();
            } else if (drawableHeight == -1) {
                drawableHeight = drawableWidth * right.getIntrinsicHeight() / right.getIntrinsicWidth();
            }
            int lineCount = isAlignCenter ? 0 : -(getLineCount()) * getLineHeight() / 2 + getLineHeight() / 2;
            right.setBounds(0, lineCount, drawableWidth, drawableHeight + lineCount);
        }
        if (bottom != null) {
            if (drawableHeight == -1 && drawableWidth == -1) {
                drawableWidth = bottom.getIntrinsicWidth();
                drawableHeight = bottom.getIntrinsicHeight();
            } else if (drawableWidth == -1) {
                drawableWidth = drawableHeight * bottom.getIntrinsicWidth() / bottom.getIntrinsicHeight();
            } else if (drawableHeight == -1) {
                drawableHeight = drawableWidth * bottom.getIntrinsicHeight() / bottom.getIntrinsicWidth();
            }
            int lineCount = isAlignCenter ? 0 : -(getLineCount()) * getLineHeight() / 2 + getLineHeight() / 2;
            bottom.setBounds(0, lineCount, drawableWidth, drawableHeight + lineCount);
        }
        // The drawables already carry bounds, so they are installed without further measuring.
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * The new value is read on the next onDraw.
     */
    public void setDrawableIsCenter(boolean drawableIsCenter) {
        this.drawableIsCenter = drawableIsCenter;
    }
}
