/*
 * Draws a circular progress ring. The constructor builds three stroke paints from layout
 * attributes, onMeasure fits a square arc rectangle inside the padding and attaches an optional
 * gradient, and onDraw paints a full background circle, a clockwise arc from the top sized by
 * progress, and a dot at the arc's end. progress is read as a percentage, so 100 makes a full
 * turn. onDraw relies on progressRect, which is set in onMeasure; the setters change paints and
 * redraw but keep the rectangle as last measured.
 */
package com.bramelix.xsjb.tool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bramelix.xsjb.R;

public class IndicatorProgressView extends View {
    //未完成进度的画笔
    private Paint backPaint;
    //完成进度的画笔
    private Paint progPaint;
    //进度指示点的画笔
    private Paint indicatorPaint;
    //圆弧的矩形区域
    private RectF progressRect;
    //当前进度
    private int progress;
    //进度条颜色渐变
    private int[] progColors;
    private LinearGradient progressGradient;


    public IndicatorProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorProgressView);
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(a.getDimension(R.styleable.IndicatorProgressView_ipBackWidth, 5));
        backPaint.setColor(a.getColor(R.styleable.IndicatorProgressView_ipBackColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(a.getDimension(R.styleable.IndicatorProgressView_ipProgressWidth, 10));
        progPaint.setColor(a.getColor(R.styleable.IndicatorProgressView_ipProgressColor, Color.BLUE));

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setStrokeWidth(a.getDimension(R.styleable.IndicatorProgressView_ipIndicatorWidth, 15));
        // The dot reads the same progress colour attribute, so it matches a solid progress arc.
        indicatorPaint.setColor(a.getColor(R.styleable.IndicatorProgressView_ipProgressColor, Color.BLUE));

        int startColor = a.getColor(R.styleable.IndicatorProgressView_ipProgStartColor, Color.WHITE);
        int colorEnd = a.getColor(R.styleable.IndicatorProgressView_ipProgEndColor, Color.WHITE);
        // A gradient is used only when both end colours are set and neither is white; white at
        // either end leaves a solid arc.
        if (startColor != Color.WHITE && colorEnd != Color.WHITE) {
            progColors = new int[]{startColor, colorEnd};
        } else {
            progColors = null;
        }

        // The value is kept as given, without clamping to 0–100.
        progress = a.getInteger(R.styleable.IndicatorProgressView_ipProgress, 0);

        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制未完成进度
        canvas.drawArc(progressRect, 0, 360, false, backPaint);
        //绘制进度
        canvas.drawArc(progressRect, -90, progress * 360f / 100f, false, progPaint);
        //绘制指示点，就是显示进度末端的点
        canvas.drawPoint(
                //根据圆上一点的公式计算指示点的位置
                (int) (progressRect.centerX() + progressRect.width() / 2 * Math.cos((progress * 360f / 100f - 90f) * Math.PI / 180)),
                (int) (progressRect.centerY() + progressRect.height() / 2 * Math.sin((progress * 360f / 100f - 90f) * Math.PI / 180)),
                indicatorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //整个view宽度
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        //整个view高度
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //指示点宽度（直径）
        int ind = (int) indicatorPaint.getStrokeWidth();
        //最小的宽度（取决于宽高哪个最小）- 两个圆弧中较大的线宽
        int min = (int) (Math.min(w, h) - Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()));
        //加上内边距，使圆弧居中
        int left = (w - min) / 2 + getPaddingLeft();
        int top = (h - min) / 2 + getPaddingTop();
        if (progressRect == null) {
            // Insetting by the indicator width leaves room for the dot; a 200 × 200 view with
            // strokes 5 and 10 and a dot of 15 gives min 190, left 5 and a rect from 20 to 180.
            progressRect = new RectF(left + ind, top + ind, left + min - ind, top + min - ind);
        } else {
            progressRect.set(left + ind, top + ind, left + min - ind, top + min - ind);
        }
        //设置进度条渐变
        if (progColors != null && progColors.length > 1) {
            // Built on the first measure after colours are set, or again while the measured width
            // is 0. A later size change keeps the old vertical span of 0 to the measured width.
            if (progressGradient == null || getMeasuredWidth() <= 0) {
                progressGradient = new LinearGradient(0, 0, 0, getMeasuredWidth(), progColors, null, Shader.TileMode.MIRROR);
            }
            progPaint.setShader(progressGradient);
        }
    }

    public void setBackColor(@ColorRes int colorId) {
        backPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    //设置未完成进度的宽度
    public void setBackWidth(int width) {
        // The ring bounds depend on stroke widths but are only recomputed in onMeasure; invalidate
        // redraws without remeasuring.
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    //设置进度条的颜色
    public void setProgColor(@ColorRes int colorId) {
        progPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        // Clears any gradient, which would otherwise override the solid colour, here and at the
        // next measure.
        progColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    //设置进度条的渐变颜色
    public void setProgColor(@ColorRes int[] colorIds) {
        if (colorIds == null || colorIds.length < 2) {
            return;
        }
        progColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            progColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // The next measure builds the cached gradient again from these colours.
        progressGradient = null;
        // Applies a gradient at once, spanning the current measured width vertically, so it shows
        // before the next measure.
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), progColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }


    //设置进度条的宽度
    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // invalidate is enough here because progress changes only the sweep and the dot, not the
        // bounds.
        this.progress = progress;
        invalidate();
    }
}
