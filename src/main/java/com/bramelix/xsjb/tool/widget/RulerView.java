package com.bramelix.xsjb.tool.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Horizontal ruler for picking a value. Ticks run from the minimum to the maximum one step apart,
 * every tenth tick is long and labelled, and the value under the centre line is the picked one.
 * Dragging or flinging moves the ruler; it always settles on a tick, and each new tick under the
 * centre line is reported to the OnValueChangeListener.
 */
public class RulerView extends View {

    /** Receives the value under the centre line each time it changes. */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private static final int LONG_TICK_EVERY = 10;
    private static final int MIDDLE_TICK_EVERY = 5;

    private float minValue = 0f;
    private float step = 1f;
    /** 10 to the number of decimals of the step, so values are rounded to the step's precision. */
    private int precision = 1;
    /** Number of steps between the minimum and the maximum. */
    private int tickCount = 100;
    /** Distance in pixels between two ticks. */
    private final int tickSpacing;
    /** Distance in pixels from the minimum's tick to the centre line. */
    private int offset;
    /** Index of the tick last reported to the listener. */
    private int currentIndex;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private boolean flinging;
    @Nullable
    private OnValueChangeListener onValueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = Math.max(1, Math.round(10 * density));
        tickPaint.setColor(Color.parseColor("#D8D8D8"));
        tickPaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(Color.parseColor("#1EB6E2"));
        indicatorPaint.setStrokeWidth(3 * density);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets the range and puts the tick nearest to selected under the centre line. The listener is
     * not called for this first value.
     */
    public void setRange(float selected, float min, float max, float step) {
        if (step <= 0f || max < min) {
            throw new IllegalArgumentException("RulerView needs step > 0 and max >= min");
        }
        this.minValue = min;
        this.step = step;
        int decimals = Math.max(0, new BigDecimal(Float.toString(step)).stripTrailingZeros().scale());
        this.precision = (int) Math.pow(10, decimals);
        this.tickCount = Math.round((max - min) / step);
        scroller.forceFinished(true);
        flinging = false;
        currentIndex = indexOf(selected);
        offset = currentIndex * tickSpacing;
        invalidate();
    }

    public void setOnValueChangeListener(@Nullable OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /** The value under the centre line. */
    public float getValue() {
        return valueAt(currentIndex);
    }

    private int indexOf(float value) {
        int index = Math.round((value - minValue) / step);
        return Math.max(0, Math.min(tickCount, index));
    }

    /** The value of tick index, rounded to the step's decimals (so 0.1 steps give 50.1, not 50.100002). */
    private float valueAt(int index) {
        double value = (double) minValue + index * (double) step;
        return (float) (Math.round(value * precision) / (double) precision);
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, Math.min(tickCount * tickSpacing, newOffset));
        int index = Math.round(offset / (float) tickSpacing);
        if (index != currentIndex) {
            currentIndex = index;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(valueAt(index));
            }
        }
        invalidate();
    }

    /** Puts the nearest tick exactly under the centre line. */
    private void settle() {
        moveTo(Math.round(offset / (float) tickSpacing) * tickSpacing);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Dragging to the left brings larger values under the centre line.
                float dx = event.getX() - lastX;
                lastX = event.getX();
                moveTo(Math.round(offset - dx));
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                releaseVelocityTracker();
                if (Math.abs(velocityX) > minFlingVelocity && tickCount > 0) {
                    flinging = true;
                    scroller.fling(offset, 0, Math.round(-velocityX), 0, 0, tickCount * tickSpacing, 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        } else {
            flinging = false;
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = Math.round(80 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        // Only the ticks that fall inside the view are drawn.
        int first = Math.max(0, (int) Math.floor((offset - centerX) / tickSpacing) - 1);
        int last = Math.min(tickCount, (int) Math.ceil((offset + centerX) / tickSpacing) + 1);
        float shortTick = height * 0.2f;
        float middleTick = height * 0.3f;
        float longTick = height * 0.4f;
        canvas.drawLine(0, 0, width, 0, tickPaint);
        for (int i = first; i <= last; i++) {
            float x = centerX + i * tickSpacing - offset;
            float length = i % LONG_TICK_EVERY == 0 ? longTick : (i % MIDDLE_TICK_EVERY == 0 ? middleTick : shortTick);
            canvas.drawLine(x, 0, x, length, tickPaint);
            if (i % LONG_TICK_EVERY == 0) {
                canvas.drawText(label(valueAt(i)), x, longTick + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.5f, indicatorPaint);
    }

    private static String label(float value) {
        String text = Float.toString(value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
