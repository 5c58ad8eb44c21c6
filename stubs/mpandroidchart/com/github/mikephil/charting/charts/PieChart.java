// Stand-in for MPAndroidChart 3.1.0 PieChart: a View that draws slices, hole, center text and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private PieData data;
    private Highlight[] highlighted;
    private String noDataText = "No chart data available.";
    private CharSequence centerText = "";
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true, highlightPerTap = true;
    private float offLeft, offTop, offRight, offBottom, dragDeceleration = 0.9f, rotationAngle = 270f;
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
    }

    /**
     * Only stored: this stub has no touch handling, so drag spinning, rotation by finger and tap
     * highlighting never happen, unlike MPAndroidChart's PieChart, which supports all three.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDeceleration = coef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * Legend settings are kept, but onDraw never lays out or draws a legend, while MPAndroidChart
     * draws one by default and shrinks the pie to make room for it.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    // Highlights select slices by entry index (x); null clears them.
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    // No frame animation: the chart is redrawn in its final state.
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if ((int) h.getX() == index) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + dp(offLeft), top = getPaddingTop() + dp(offTop);
        float right = getWidth() - getPaddingRight() - dp(offRight), bottom = getHeight() - getPaddingBottom() - dp(offBottom);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f, shift = dp(set.getSelectionShift());
        float radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0) return;
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF shifted = new RectF(circle.left - shift, circle.top - shift, circle.right + shift, circle.bottom + shift);
        List<PieEntry> entries = set.getEntries();
        float sum = data.getYValueSum();
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0 ? 0 : 360f * entries.get(i).getY() / sum;
            paint.setColor(set.getColor(i));
            float drawn = entries.size() > 1 ? Math.max(sweep - gap, 0f) : sweep;
            canvas.drawArc(isHighlighted(i) ? shifted : circle, angle + (sweep - drawn) / 2f, drawn, true, paint);
            angle += sweep;
        }

        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        if (data.isDrawValuesEnabled()) {
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(dp(data.getValueTextSize()));
            float labelRadius = drawHole ? (radius + hole) / 2f : radius * 0.75f;
            angle = rotationAngle;
            for (PieEntry e : entries) {
                float sweep = sum == 0 ? 0 : 360f * e.getY() / sum;
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = usePercentValues ? (sum == 0 ? 0 : e.getY() / sum * 100f) : e.getY();
                canvas.drawText(data.getValueFormatter().getPieLabel(value, e),
                        cx + labelRadius * (float) Math.cos(mid), cy + labelRadius * (float) Math.sin(mid) + textPaint.getTextSize() / 3f, textPaint);
                angle += sweep;
            }
        }

        if (drawHole && drawCenterText && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12f));
            // Drawn as one plain line from toString(), so span styling and line breaks are lost,
            // while MPAndroidChart lays out styled center text wrapped to the hole.
            canvas.drawText(centerText.toString(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }

        if (!TextUtils.isEmpty(description.getText())) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), textPaint);
        }
    }
}
