/*
 * Draws a circular progress indicator in three layers: a white filled disc, a translucent white
 * full ring, and a colored arc that starts at twelve o'clock and sweeps progress/maxProgress of
 * 360 degrees clockwise. Everything is laid out in a square as long as the view's shorter side and
 * anchored at the top-left. setProgress redraws at once, and setProgressNotInUiThread posts the
 * redraw from other threads. The max and stroke setters wait for the next draw.
 */
package com.basic.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仿qq刷新颜色控件
 */
public class CircleProgressView2 extends View {
    /**
     * 刻度尺的最大长度
     **/
    private int maxProgress = 100;

    /**
     * 记录当前进度
     */
    private int progress = 0;
    /**
     * 画笔宽度
     **/
    private int strokeWidth= 16;
    /**
     * 进度条颜色
     **/
    int progressColor = Color.RED;

    /**
     * 圆弧的绘制范围
     */
    private final RectF arcRect = new RectF();
    //画笔对象
    private final Paint paint = new Paint();

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        // The ternary always yields the shorter side.
        int squareLength = canvasWidth == canvasHeight ? canvasWidth : Math.min(canvasWidth, canvasHeight);
        // 定义画笔
        paint.setAntiAlias(true);// 抗锯齿
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);// 空心
        paint.setColor(Color.TRANSPARENT);
        // The ring's bounds are inset by half the stroke so the stroke stays inside the square.
        // For example, side 200 and stroke 16 give a rect from 8 to 192. An odd stroke is rounded
        // down by integer division.
        arcRect.left = strokeWidth / 2; // 左上角x
        arcRect.top = strokeWidth / 2; // 左上角y
        arcRect.right = squareLength - strokeWidth / 2 ; // 右下角x
        arcRect.bottom = squareLength - strokeWidth / 2; // 右下角y

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The disc radius is half the side minus two strokes, so side 200 and stroke 16 give 68.
        // That leaves a gap inside the ring.
        canvas.drawCircle(squareLength/2,squareLength/2,(squareLength/2-strokeWidth*2),paint);



        paint.setColor(Color.parseColor("#BBffffff"));
        paint.setStyle(Paint.Style.STROKE);
        // 绘制背景圆环
        canvas.drawArc(arcRect, -90, 360, false, paint);

        /**绘制进度的弧形**/
        paint.setColor(progressColor);
        // The float cast avoids integer division: progress 25 of 100 gives 90 degrees.
        float sweepAngle = (float) progress / maxProgress * 360;
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint); //第三个参数是扫过的角度，第四个是是否连接圆心
    }




    /**
     * This does not invalidate; the new maximum shows on the next draw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;

    }

    /**
     * 设置当前的进度值
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 非主线程使用
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
    /**
     * Like setMaxProgress, this waits for the next draw.
     */
    public void setmStrokeWidth(int strokeWidth){
        this.strokeWidth=strokeWidth;
    }
}
