/*
 * Draws two filled white waves: a solid cosine wave and a translucent sine wave painted over it.
 * Each onDraw shifts the phase and asks for another draw 20 ms later, so the animation keeps going
 * for as long as the view is drawn. A listener, if set, gets every sampled Y of the solid wave on
 * each frame.
 */
package com.basic.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    //绘制正弦波路径
    private Path frontPath = new Path();
    private Path backPath = new Path();

    private Paint frontPaint;
    private float phase;
    private Paint backPaint;

    private OnWaveAnimationListener waveListener;

    private DrawFilter drawFilter;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setAntiAlias(true);
        frontPaint.setStyle(Paint.Style.FILL);
        frontPaint.setColor(Color.WHITE);

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.WHITE);
        backPaint.setAlpha(80);

        // Adds anti-aliasing and bitmap filtering to everything drawn on the canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);

        frontPath.reset();
        backPath.reset();

        // The phase drops by 0.02 rad each frame, and the back wave moves 1.5 times as fast.
        phase -= 0.02f;

        //角频率
        double T = (Math.PI * 2) / getWidth();
        // Both paths start and end at the bottom edge, so each fill covers the area under its
        // curve.
        frontPath.moveTo(0, getHeight());
        backPath.moveTo(0, getHeight());
        //波浪高度
        int waveHeight = 28;
        float frontY;
        float backY;
        // With T = 2π/width, the solid wave spans one full cycle across the width and the back
        // wave spans 0.8 cycles. Each Y lies between 0 and 56, measured from the top.
        for (float x = 0; x <= getWidth(); x += 20) {
            frontY = (float) (waveHeight * Math.cos(T * x + phase) + waveHeight);
            backY = (float) (waveHeight * Math.sin(0.8 * T * x + phase*1.5) + waveHeight);
            frontPath.lineTo(x, frontY);
            backPath.lineTo(x,backY);
            // The listener is called once per sample, so width 400 gives 21 calls per frame.
            if(waveListener!=null)
                waveListener.onWave(frontY);
        }

        frontPath.lineTo(getWidth(), getHeight());
        backPath.lineTo(getWidth(),getHeight());
        canvas.drawPath(frontPath, frontPaint);
        canvas.drawPath(backPath,backPaint);

        // This schedules the next frame, so each draw leads to another one.
        postInvalidateDelayed(20);
    }

    /**
     * 设置波形的监听
     */
    public interface OnWaveAnimationListener {
        void onWave(float y);
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.waveListener = listener;
    }

}
