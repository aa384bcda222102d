/*
 * Draws a gauge made of several parts: a fixed 238° track arc open at the bottom, a progress arc
 * over it whose sweep follows the animated fraction of value over maxValue, a ring of tick lines
 * on the upper half, and hint and unit text above and below the centre. The constructor reads the
 * attributes, then builds the paints, then calls setValue to start the first animation.
 * onSizeChanged computes the radius, arc bounds, text baselines and tick radii that onDraw reads,
 * so drawing always uses the geometry from the last size change. Each animation frame stores the
 * new fraction, updates value and invalidates the view.
 */
package com.bramelix.xsjb.tool.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bramelix.xsjb.R;

/**
 * 自定义仪表盘
 */

public class CircleProgressView extends View {


    private static final String TAG = CircleProgressView.class.getSimpleName();
    /**
     * Pixel size (150dp) that measureSize falls back to when the parent does not fix a dimension.
     */
    private int defaultSize;
    private Context context;
    private Paint tickPaint;
    /**
     * 刻度虚线数量
     */
    private int dottedLineCount = 26;
    /**
     * 边框和刻度虚线的距离
     */
    private int lineDistance = 20;
    /**
     * 刻度线长度
     */
    private float dottedLineWidth = 40;
    /**
     * 刻度线内圆半径
     */
    private float tickInnerRadius;
    /**
     * 刻度线外圆半径
     */
    private float tickOuterRadius;

    /**
     * Progress as a fraction of maxValue, 0 until the first animation frame; it sets the progress
     * arc sweep and is the start point of every new animation.
     */
    private float animatedFraction;
    /**
     * Replaced on each animateValue call; the placeholder made in init gives the first cancel() a
     * non-null animator.
     */
    private ValueAnimator animator;
    private long animTime;

    private boolean antiAlias;
    private float maxValue;
    /**
     * Set every frame to animatedFraction times maxValue, so it trails the target until the
     * animation ends.
     */
    private float value;
    private int precision;

    private float radius;
    private CharSequence unit;
    private CharSequence hint;
    private int hintColor;
    private int unitColor;
    private int valueColor;
    private int arcColor;
    private int bgArcColor;
    private int arcPrimaryColor;
    private float hintSize;
    private float unitSize;
    private float valueSize;
    private float arcWidth;
    private float bgArcWidth;
    private float startAngle;
    /**
     * Share of the radius by which the hint sits above, and the unit below, the centre; the
     * default is 0.33.
     */
    private float textOffsetPercent;

    private RectF arcRect;
    private Point center;
    /**
     * Holds the same x as center.x; the tick loop reads this field while the arcs and text read
     * center.
     */
    private int centerX;

    private TextPaint hintPaint;
    private TextPaint valuePaint;
    private TextPaint unitPaint;
    private Paint arcPaint;
    private Paint primaryArcPaint;

    private float hintBaseline;
    private float unitY;


    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Text is drawn first, so the arcs and ticks paint over it where they overlap.
        drawTexts(canvas);
        drawArcAndTicks(canvas);
    }

    private void drawTexts(Canvas canvas) {
        if (hint != null) {
            canvas.drawText(hint.toString(), center.x, hintBaseline, hintPaint);
        }
        if (unit != null) {
            canvas.drawText(unit.toString(), center.x, unitY, unitPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec, defaultSize), measureSize(
                heightMeasureSpec, defaultSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (int) (w / 2f);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);
        //取圆弧宽和刻度宽中大的值
        float arcMaxWidth = Math.max(arcWidth, bgArcWidth);
        // Strokes are centred on their path, so twice the wider stroke is taken off; for example,
        // 400x400 with no padding and 15px strokes gives 370, and radius = 370 / 2 = 185 (integer
        // division, so 371 also gives 185).
        int maxWidth = w - getPaddingLeft() - getPaddingRight() - (int) arcMaxWidth * 2;
        int maxHeight = h - getPaddingTop() - getPaddingBottom() - (int) arcMaxWidth * 2;
        int min = Math.min(maxWidth, maxHeight);

        radius = min / 2;

        center.x = w / 2;
        center.y = h / 2;

        // The rectangle reaches half a stroke past the radius: with the numbers above it spans 7.5
        // to 392.5, so the stroke's outer edge lands exactly at 0 and 400.
        arcRect.left = center.x - radius - arcMaxWidth / 2;
        arcRect.top = center.y - radius - arcMaxWidth / 2;
        arcRect.right = center.x + radius + arcMaxWidth / 2;
        arcRect.bottom = center.y + radius + arcMaxWidth / 2;

        float valueOffset = getTextOffset(valuePaint);   // value 文字垂直居中的偏移量
        float hintOffset = getTextOffset(hintPaint);     // hint 文字垂直居中的偏移量
        float unitOffset = getTextOffset(unitPaint);     // unit 文字垂直居中的偏移量

        // Each baseline is shifted by its font offset so the text's visual middle sits
        // textOffsetPercent of the radius from centre; radius 185 and 0.33 put hint and unit about
        // 61px above and below.
        hintBaseline = center.y - radius * textOffsetPercent + hintOffset;
        unitY = center.y + radius * textOffsetPercent + unitOffset;

        // Arc colours are applied here, not in initPaints, so they take effect once the view has a
        // size.
        arcPaint.setColor(arcColor);
        primaryArcPaint.setColor(arcPrimaryColor);

        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")"
                + "圆心坐标 = " + center.toString() + ";"
                + "圆半径 = " + radius + ";"
                + "圆的外接矩形 = " + arcRect.toString());

        // The tick ring starts lineDistance beyond half the arc rectangle's width (truncated to
        // int) and runs dottedLineWidth back toward the centre.
        tickOuterRadius = (int) (arcRect.width() / 2) + lineDistance;
        tickInnerRadius = tickOuterRadius - dottedLineWidth;
    }

    private void drawArcAndTicks(Canvas canvas) {
        canvas.save();
        float perRad = (float) (2 * Math.PI / dottedLineCount);    //每根线的弧度
        // Canvas angles run clockwise from 3 o'clock, so a 238° arc from 150° ends at 28° and
        // leaves a 122° gap at the bottom; both arcs start at 150°, and a fraction of 0.5 sweeps
        // 119°.
        float sweep = animatedFraction * 238;
        //画部分深色圆弧
        canvas.drawArc(arcRect, 150, 238, false, primaryArcPaint);
        //画进度圆弧
        canvas.drawArc(arcRect, 150, sweep, false, arcPaint);
        // Ticks whose angle lies strictly between π/2 and 3π/2 are skipped: with 26 lines each
        // step is about 13.85°, so only i = 0–6 and 20–25 are drawn, 13 ticks on the upper half.
        for (int i = 0; i < dottedLineCount; i++) {
            float mPerRad = i * perRad;
            if (mPerRad > (float) (Math.PI / 2) && mPerRad < (float) (Math.PI * 3 / 2)) {
                continue;
            }
            // Angle 0 points straight up and grows clockwise; y subtracts the cosine because
            // screen y grows downward.
            float startX = centerX + tickInnerRadius * (float) Math.sin(mPerRad);
            float startY = center.y - tickInnerRadius * (float) Math.cos(mPerRad);
            float stopX = centerX + tickOuterRadius * (float) Math.sin(mPerRad);
            float stopY = center.y - tickOuterRadius * (float) Math.cos(mPerRad);
            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);
        }
        canvas.rotate(startAngle, center.x, center.y);
        canvas.restore();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        this.defaultSize = dp2px(context, 150);
        animator = new ValueAnimator();
        arcRect = new RectF();
        center = new Point();
        // Attributes must be read before the paints use their sizes and colours, and setValue
        // needs maxValue and animTime, so it comes last.
        readAttributes(attrs);
        initPaints();
        // Animates from 0 to the attribute value on construction; the defaults of 50 out of 50
        // fill the whole arc.
        setValue(value);
    }

    private void initPaints() {
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(antiAlias);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);

        primaryArcPaint = new Paint();
        primaryArcPaint.setAntiAlias(antiAlias);
        primaryArcPaint.setStyle(Paint.Style.STROKE);
        primaryArcPaint.setStrokeWidth(arcWidth);
        // Only the track and tick paints get round caps; the progress arc keeps square ends.
        primaryArcPaint.setStrokeCap(Paint.Cap.ROUND);//设置线帽为圆角

        tickPaint = new Paint();
        tickPaint.setAntiAlias(antiAlias);
        tickPaint.setColor(bgArcColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(bgArcWidth);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);//设置线帽为圆角
    }

    private void animateValue(float from, float to, long duration) {
        // Cancelling first stops an older animation from overwriting animatedFraction after the
        // new one starts.
        animator.cancel();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator runs over fractions, not raw values, so value is rebuilt from
                // maxValue on each frame.
                animatedFraction = ((Float) animation.getAnimatedValue()).floatValue();
                value = animatedFraction * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    private float getTextOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Half of ascent minus descent puts the text's visual middle on the target y; ascent -30
        // and descent 8 give 11.
        return (Math.abs(fm.ascent) - fm.descent) / 2;
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps the default at it, and any other mode uses the
     * default.
     */
    private static int measureSize(int origin, int defaultSize) {
        int mode = MeasureSpec.getMode(origin);
        int size = MeasureSpec.getSize(origin);
        int value;

        if (mode == MeasureSpec.EXACTLY) {
            value = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            value = Math.min(defaultSize, size);
        } else {
            value = defaultSize;
        }

        return value;
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: density 2.75 turns 150dp into 412.5, plus 0.5, giving 413.
        dp = scale * dp + (dp >= 0 ? 0.5f : -0.5f);
        return (int) dp;
    }

    private void readAttributes(AttributeSet attrs) {
        // Any attribute missing from the layout falls back to the default given in its call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        antiAlias = ta.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);

        hint = ta.getString(R.styleable.CircleProgressBar_hint);
        hintColor = ta.getColor(R.styleable.CircleProgressBar_hintColor, Color.BLACK);
        hintSize = ta.getDimension(R.styleable.CircleProgressBar_hintSize, 15);

        value = ta.getFloat(R.styleable.CircleProgressBar_value, 50);
        maxValue = ta.getFloat(R.styleable.CircleProgressBar_maxValue, 50);
        precision = ta.getInt(R.styleable.CircleProgressBar_precision, 0);
        buildFormat(precision);

        valueColor = ta.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK);
        valueSize = ta.getDimension(R.styleable.CircleProgressBar_valueSize, 15);

        unit = ta.getString(R.styleable.CircleProgressBar_unit);
        unitColor = ta.getColor(R.styleable.CircleProgressBar_unitColor, Color.BLACK);
        unitSize = ta.getDimension(R.styleable.CircleProgressBar_unitSize, 30);

        arcWidth = ta.getDimension(R.styleable.CircleProgressBar_arcWidth, 15);
        startAngle = ta.getFloat(R.styleable.CircleProgressBar_startAngle, 270);
        ta.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360);
        bgArcColor = ta.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE);
        arcColor = ta.getColor(R.styleable.CircleProgressBar_arcColors, Color.RED);
        arcPrimaryColor = ta.getColor(R.styleable.CircleProgressBar_arcPrimaryColors, Color.RED);
        bgArcWidth = ta.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15);

        textOffsetPercent = ta.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.33f);
        animTime = ta.getInt(R.styleable.CircleProgressBar_animTime, 1000);
        // These four fall back to their field initialisers: 26 ticks, distance 20 and length 40.
        dottedLineCount = ta.getInteger(R.styleable.CircleProgressBar_dottedLineCount, dottedLineCount);
        lineDistance = ta.getInteger(R.styleable.CircleProgressBar_lineDistance, lineDistance);
        dottedLineWidth = ta.getDimension(R.styleable.CircleProgressBar_dottedLineWidth, dottedLineWidth);
        ta.recycle();
    }

    /**
     * Builds a format pattern from the digit count; precision 2 gives "%.2f".
     */
    public static String buildFormat(int precision) {
        return "%." + precision + "f";
    }

    public long getAnimTime() {
        return animTime;
    }

    public CharSequence getHint() {
        return hint;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getPrecision() {
        return precision;
    }

    public CharSequence getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        buildFormat(precision);
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    /**
     * Only values above maxValue are clamped: with maxValue 50, setValue(80) animates to a
     * fraction of 1.0, while negative values pass through.
     */
    public void setValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }
        animateValue(animatedFraction, value / maxValue, animTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
