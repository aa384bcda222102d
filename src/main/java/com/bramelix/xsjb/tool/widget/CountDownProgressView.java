/*
 * Draws a round progress ring. The ring is the largest square that fits inside the padding,
 * centred on the free axis and inset by half the stroke width. A full-circle track is drawn first,
 * then an arc over it starting at the top. setProgress clamps the value and redraws the view, and
 * onDraw turns progress into the sweep angle.
 */
package com.bramelix.xsjb.tool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of the count-down page: a grey track and a blue arc for the share of time left,
 * progress 0 to 100, drawn clockwise from 12 o'clock.
 */
public class CountDownProgressView extends View {
    /**
     * Progress equal to this fills the whole ring.
     */
    private static final int MAX = 100;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Starts full, so the ring is complete until setProgress is called.
     */
    private int progress = MAX;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8dp stroke, for example 16 px at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E8EEF9"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Only the arc gets round ends; the track is a closed circle.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#226FF4"));
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke from being clipped at the edges of the
        // view.
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // With width 300, height 200 and no padding, size is 200, so left is 50 and top is 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // Starts at -90 degrees, which is 12 o'clock; progress 25 gives a sweep of 90 degrees.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, arcPaint);
    }
}
