/*
 * A vertical wheel picker that draws the item at currentIndex in the middle and draws the others
 * around it. Text size and alpha shrink with distance from the center. A drag adds to moveOffset.
 * Once the offset passes half an item spacing, the list rotates one step, so currentIndex stays
 * fixed while the items move. On release, a timer task posts ticks to a handler on the creating
 * thread, which steps moveOffset toward zero and then reports the selection. Drawing waits until
 * onMeasure has sized the text from the view's height. The timer lives only while the view is
 * attached.
 */
package com.basic.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ***透明度异常***
 * 滑动线性效果
 */

public class PickerView extends View {
    // text
    private List<String> items;
    // size
    private float maxTextSize = 60;
    /**
     * These sizes are defaults only; onMeasure overwrites both of them.
     */
    private float minTextSize = 40;
    // paint
    private Paint textPaint;
    // view 宽
    private int viewWidth;
    // view 高
    private int viewHeight;
    // record the alpha and text size
    private float maxAlpha = 255;
    /**
     * scale maps each item's alpha between this value and maxAlpha.
     */
    private float minAlpha = 80;
    // text color
    private int textColor = 0;
    // position
    private int currentIndex;
    /**
     * Holds the Y of the previous touch event; each move adds only the difference to moveOffset.
     */
    private float lastY;
    // the distance between the touch event's y value and the selected item's center'y
    private float moveOffset = 0;
    // 测量完成后才绘制
    private boolean readyToDraw = false;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 按下时停止平滑滚动并记录起始位置
     */
    private void onActionDown(MotionEvent event) {
        // Cancelling a running settle task lets a new drag take over mid-animation, starting from
        // the offset it left.
        if (smoothTask != null) {
            smoothTask.cancel();
            smoothTask = null;
        }
        // 点击时 所在的高度
        lastY = event.getY();
    }

    private void onActionMove(MotionEvent event) {
        // For example, with minTextSize 66.7 the item spacing is about 153.4 and the threshold
        // about 76.7. A downward drag of 80 rotates backward and leaves an offset of about -73.4,
        // so the same text keeps its screen spot as the new current item.
        moveOffset += (event.getY() - lastY);
        // 滑过半个item高度时切换当前项
        if (moveOffset > minTextSize * 1.15f * 2.0f / 2.0f) {
            // rotate backward
            rotateBackward();
            // switch the current index
            moveOffset -= minTextSize * 1.15f * 2.0f;
        } else if (moveOffset < -minTextSize * 1.15f * 2.0f / 2.0f) {
            rotateForward();
            // switch the current index
            moveOffset += minTextSize * 1.15f * 2.0f;
        }
        lastY = event.getY();
        invalidate();
    }

    private void onActionUp(MotionEvent event) {
        // A tap with no movement ends here, with no settle task and no onSelect.
        if (Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0;
            return;
        }
        if (smoothTask != null) {
            smoothTask.cancel();
            smoothTask = null;
        }
        smoothTask = new SmoothScrollTask(handler);
        // The task starts at once and runs every 10 ms; each run only posts a message.
        timer.schedule(smoothTask, 0, 10);
    }

    /**
     * @param canvas canvas
     */
    private void drawContent(Canvas canvas) {
        // 根据滑动距离计算缩放比例
        float scale = computeScale(viewHeight / 4.0f, moveOffset);
        // text draw
        textPaint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        // 透明度
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + moveOffset);
        // 文字对齐 设置baseline
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centers the glyphs on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(currentIndex), x, baseline, textPaint);
        // draw upper and lower line
        canvas.drawLine(0, viewHeight/7*2.8f, viewWidth, viewHeight/7*2.8f, linePaint);
        // viewHeight/7 is an integer division. Height 720 gives 102, which puts the lines at 285.6
        // and 428.4, around the center at 360.
        canvas.drawLine(0, viewHeight/7*4.2f, viewWidth, viewHeight/7*4.2f, linePaint);
        // up
        for (int i = 1; (currentIndex - i) >= 0; i++) {
            // These loops draw every item above and below, even off screen. computeScale clamps
            // the far ones to the minimum size and alpha.
            drawItem(canvas, i, -1);
        }
        // down
        for (int i = 1; (currentIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    Paint linePaint;

    /**
     * draw item
     *
     * @param canvas    canvas
     * @param rateIndex 与当前项相隔的个数
     * @param state     -1 or +1
     */
    private void drawItem(Canvas canvas, int rateIndex, int state) {
        // This spacing, 2.3 times minTextSize, matches the rotation threshold in onActionMove.
        float itemHeight = minTextSize * 2.3f;
        // 该项到中心的距离
        float d = itemHeight * rateIndex + moveOffset * state;
        // The scale is 0 at a quarter of the height from the center. For example, height 720 and d
        // 90 give 1 - 0.5² = 0.75.
        float scale = computeScale(viewHeight / 4.0f, d);

        // text draw
        float textSize = (maxTextSize - minTextSize) * scale + minTextSize;
        textPaint.setTextSize(textSize);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        // The sign in state places the items above the center; every item shifts by the same
        // moveOffset.
        float y = (float) (viewHeight / 2.0 + state * d);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(currentIndex + rateIndex * state), x, baseline, textPaint);
    }

    /**
     * Each tick moves the offset 2 px toward zero, and under 2 px it snaps to zero. An offset of 7
     * goes 5, 3, 1, then 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(moveOffset) < 2) {
                moveOffset = 0;
                // Ticks already queued after the cancel find smoothTask null, so they only redraw
                // and do not report again.
                if (smoothTask != null) {
                    smoothTask.cancel();
                    smoothTask = null;
                    notifySelect();
                }
            } else {
                moveOffset -= moveOffset / Math.abs(moveOffset) * 2;
            }
            invalidate();
        }
    };

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Color 0 has zero alpha, but the draw methods set the alpha before each draw, so the text
        // shows black at the computed opacity.
        textPaint.setColor(textColor);

        linePaint = new Paint();
        linePaint.setColor(0xff46a6f0);
    }

    /**
     * Moves the first item to the end, which needs a non-empty list. For example, [a,b,c,d,e] at
     * index 2 becomes [b,c,d,e,a], so the current item changes from c to d.
     */
    private void rotateForward() {
        // 第一个向后移动
        String mOldValue = items.get(0);
        items.remove(0);
        items.add(mOldValue);
    }

    /**
     * This is the inverse of rotateForward: the last item moves to the front and the current item
     * becomes the one that was above it.
     */
    private void rotateBackward() {
        // size-1 向前移动
         String mOldValue = items.get(items.size() - 1);
         items.remove(items.size() - 1);
         items.add(0, mOldValue);
    }

    private float computeScale(float base, float value) {
        // The result is 1 - (value/base)², so it is 1 at the center, 0 at base, and clamped to 0
        // beyond. The sign of value makes no difference.
        float res = (float) (1 - Math.pow(value / base, 2));
        res = res < 0 ? 0 : res;
        return res;
    }

    private void notifySelect() {
        if (onSelectListener != null) {
            // The index reported is the position in the rotated list, not in the list as it was
            // passed to setData.
            onSelectListener.onSelect(items.get(currentIndex), currentIndex);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (readyToDraw) {
            drawContent(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after detachment gets a fresh timer here.
        if (timer == null) {
            timer = new Timer();
        }
    }

    /**
     * The timer's thread ends with the view; a view attached again gets a new timer.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, height 720 gives maxTextSize 100 and minTextSize about 66.7.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        /* always visible item size  */
        maxTextSize =viewHeight/7.2f;
        minTextSize = maxTextSize / 1.5f;

        readyToDraw = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            default:
                break;
        }
        // Consuming every event, down included, keeps the rest of the gesture coming here.
        // ACTION_CANCEL falls to default, so no settle task runs for it.
        return true;
    }

    /**
     * The caller's list is kept and rotated in place as the user drags. The middle index is size /
     * 2, so both 5 and 4 items give index 2. No onSelect is sent here.
     */
    public void setData(List<String> items) {
        this.items = items;
        currentIndex = items.size() / 2;
        invalidate();
    }

    /**
     * The task runs on the timer's thread and only posts a message, so every state change happens
     * in the handler.
     */
    class SmoothScrollTask extends TimerTask {
        Handler handler;

        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    private OnSelectListener onSelectListener;
    private Timer timer;
    private SmoothScrollTask smoothTask;

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setSelected(int index) {
        // index is a position in the list as it stands now, which earlier drags may have rotated.
        currentIndex = index;
        // Rotates until the chosen item sits at size / 2: with 5 items, index 4 gives move -2, two
        // forward rotations and index 2. onSelect reports the new selection.
        int move = items.size() / 2 - currentIndex;
        if (move < 0) {
            for (int i = 0; i < -move; i++) {
                rotateForward();
                currentIndex--;
            }
        } else if (move > 0) {
            for (int i = 0; i < move; i++) {
                rotateBackward();
                currentIndex++;
            }
        }
        invalidate();
        notifySelect();
    }

    /**
     * Selects the first item that is equal to the given one. If none matches, the selection stays
     * the same and nothing is reported.
     */
    public void setSelected(String item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(String item, int currentIndex);
    }
}
