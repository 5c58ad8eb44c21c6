/*
 * A RadioButton that draws its compound drawables at a size taken from custom attributes or scaled
 * to keep the image's aspect ratio. It can shift the side drawables upward for multi-line text,
 * and it can centre text and drawable as one block. The constructor reads the attributes and then
 * re-sizes the drawables already set. The same re-sizing runs after every size change, because the
 * line count depends on the width. Before each draw, when centring is on, the padding is
 * recomputed from the view size, the text and the resolved drawable size.
 */
package com.basic.library.view.drawableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.basic.library.R;

@SuppressLint("AppCompatCustomView")
public class DrawableRadioButton extends RadioButton {

    /**
     * A value of -1 means the size has not been set yet. After the first non-null drawable is
     * processed, the resolved width and height are shared by all four slots.
     */
    private int drawableWidth = -1;
    private int drawableHeight = -1;
    private boolean drawableIsCenter = false; // 文字和图片抱团居中
    private boolean isAlignCenter = true;     // 图片相对于一行居中，还是相对于整个文本的多行高度居中

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 计算图片和文字联合居中
     */
    private Canvas adjustDrawablePadding(Canvas canvas) {
        // This is called before every draw, so the padding always follows the current size and
        // text. When centring is off, the padding is left untouched.
        Drawable[] drawables = getCompoundDrawables();
        if (drawableIsCenter && drawables != null) {
            // A top or bottom drawable takes precedence: the block is then centred vertically, and
            // any left or right drawable is ignored for this calculation.
            if (drawables[1] != null || drawables[3] != null) {
                // 上、下
                float textHeight = getPaint().getTextSize();
                // The fixed extra 10 px is added to the gap between text and image. Example:
                // height 100, text size 30, drawable height 40 and compound padding 0 give a body
                // of 80 and 10 px of padding above and below.
                int drawablePadding = getCompoundDrawablePadding() + 10;
                float bodyHeight = textHeight + drawableHeight + drawablePadding;
                // The horizontal padding is zeroed here. A body taller than the view gives
                // negative padding.
                int paddingHeight = (int) (getHeight() - bodyHeight) / 2;
                setPadding(0, paddingHeight, 0, paddingHeight);
                return canvas;
            }
            // 左右
            Paint textPaint = getPaint();
            String text = getText().toString();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            // Example: view width 200, text width 60, drawable width 40 and padding 20 give a body
            // of 120 and 40 px on each side, with vertical padding set to zero.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            int paddingWidth = (int) (getWidth() - bodyWidth) / 2;
            setPadding(paddingWidth, 0, paddingWidth, 0);
        }
        return canvas;
    }

    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes present in XML or the style are visited, so missing width or height
        // keeps its -1 marker.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = arr.getIndex(i);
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
        // The drawables set by the superclass from XML are applied again so that they get the
        // custom bounds.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The padding must be updated before the superclass draws, because the text and drawables
        // are placed from it.
        adjustDrawablePadding(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds are recomputed because the line count, and with it the vertical offset, can
        // change with the width.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    /**
     * Resolves one shared width and height, then gives each non-null drawable explicit bounds and
     * installs them with setCompoundDrawables. Passing null for a slot clears that slot.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (left != null) {
            // With neither size set, the intrinsic size is used. With one set, the other is scaled
            // by the intrinsic ratio using integer division. For example, height 48 with a 24×12
            // image gives width 48*24/12 = 96.
            if (drawableHeight == -1 && drawableWidth == -1) {
                drawableWidth = left.getIntrinsicWidth();
                drawableHeight = left.getIntrinsicHeight();
            } else if (drawableWidth == -1) {
                drawableWidth = drawableHeight * left.getIntrinsicWidth() / left.getIntrinsicHeight();
            } else if (drawableHeight == -1) {
                drawableHeight = drawableWidth * left.getIntrinsicHeight() / left.getIntrinsicWidth();
            }
            // When not aligned to centre, the left drawable moves up by half of the extra lines'
            // height. For example, 3 lines of 40 px give -(2)*40/2 = -40, so it sits beside the
            // first line instead of the middle of the block.
            int lineCount = isAlignCenter ? 0 : -(getLineCount() - 1) * getLineHeight() / 2;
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
            // Top and bottom drawables get no vertical offset in this class.
            top.setBounds(0, 0, drawableWidth, drawableHeight);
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
            // This expands to -(n*h)/2 + h/2. For 3 lines of 40 px it gives -60 + 20 = -40,
            // matching the left-side shift apart from integer rounding.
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
            bottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        // The bounds were set above, so the drawables are installed as they are and not
        // re-measured.
        setCompoundDrawables(left, top, right, bottom);
    }
}
