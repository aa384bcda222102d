/*
 * Draws a vertical bar chart: one rounded, gradient-filled bar per leftData entry, its value above
 * it, a category label below it, and six horizontal grid lines with scale values in the left
 * margin. The constructor reads sizes and colors from XML attributes first and only then builds
 * the paints, because initPaints copies those values into them. setData stores the arrays and
 * derives maxCount, the scale every draw method divides by. refresh then remeasures, since
 * onMeasure takes the width from the entry count, and redraws. rightData only affects maxCount.
 */
package com.bramelix.xsjb.tool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bramelix.xsjb.R;

public class DoubleLineChatView extends View {

    /**
     * Seven zeros until setData runs; with maxCount still 0 every bar has zero height and each
     * value label reads "0".
     */
    private int[] leftData = new int[]{0, 0, 0, 0, 0, 0, 0};
    private int[] rightData = new int[]{0, 0, 0, 0, 0, 0, 0};

    /**
     * drawLabels and drawValueLabels loop over this array but index leftData with the same i, so
     * labels must not be longer than leftData.
     */
    private String[] labels = new String[]{"", "", "", "", "", "", "",};

    private float lineWidth;
    private int leftBackgroundColor = 0xFFFF0000;
    private int rightBackgroundColor = 0xFF0000FF;
    private int leftTextColor = 0xFFFF0000;
    private int rightTextColor = 0xFF0000FF;
    private int topTextColor = 0xFFFF0000;
    private float dataTextSize;
    private float axisTextSize;
    private int axisTextColor = Color.parseColor("#E4E4E4");

    /**
     * Each entry takes a slot of bigDistance + smallDistance + 2 * lineWidth pixels, and every x
     * formula below steps by that amount per index.
     */
    private float bigDistance;
    private float smallDistance;

    /**
     * xDistance is the margin above and below the plot, and yDistance is the left margin that
     * holds the scale values.
     */
    private float xDistance;
    private float yDistance;

    private int viewWidth;
    private int viewHeight;

    private Paint leftLinePaint;
    private Paint rightLinePaint;
    private Paint textPaint;
    private Paint topTextPaint;
    private Paint rightTextPaint;
    private Paint axisPaint;

    /**
     * Stays 0 until setData; every division by it is guarded by a maxCount == 0 check.
     */
    private float maxCount;
    private LinearGradient gradient;
    private Path path;
    private Context context;
    int countStep = 1000;

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setDimension(int heightMeasureSpec) {
        // Content width with default attributes: 40dp + 7 * (60 + 20 + 5)dp = 635dp. The width
        // spec is ignored, so the view scrolls or clips inside a narrower parent.
        viewWidth = (int) (yDistance + leftData.length * (lineWidth * 2 + bigDistance + smallDistance));
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i("DoubleLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("DoubleLineChatView", "mViewHeight=" + viewHeight + "px");

        setMeasuredDimension(viewWidth, viewHeight);
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < leftData.length; i++) {
            // The two viewHeight - xDistance terms cancel, leaving value * plotHeight / maxCount.
            // For example, height 1000, xDistance 100 and value 500 with maxCount 1000 give 500 *
            // 800 / 1000 = 400 px.
            float mCurrentHeight1 = maxCount == 0 ? 0 : Math.abs(viewHeight
                    - xDistance
                    - leftData[i] * (viewHeight - 2 * xDistance)
                    / maxCount
                    - (viewHeight - xDistance));
            // This simplifies to yDistance + smallDistance / 2 + i * slot, clamped at 0 and
            // truncated to whole pixels. The bar is 2 * lineWidth wide.
            float firstBarLeft1 = (int) Math.max(yDistance + bigDistance + smallDistance / 2 + lineWidth + i * (bigDistance + smallDistance + 2 * lineWidth) - lineWidth - bigDistance, 0);


            RectF rect = new RectF(firstBarLeft1, viewHeight - xDistance - mCurrentHeight1, firstBarLeft1 + 2 * lineWidth, viewHeight - xDistance);
            try {
                //设置渐变色
                if (rect.top != rect.bottom) {

                    // A zero-height bar is skipped here, so it keeps the shader made for the
                    // previous bar.
                    gradient = new LinearGradient(0, rect.top, 0, rect.bottom, getResources().getColor(R.color.color_24dbb7), getResources().getColor(R.color.color_2fde9f), Shader.TileMode.CLAMP);
                    leftLinePaint.setShader(gradient);
                }
                // The radii are x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the top corners are rounded, by 25 px.
                float[] radii = {25, 25, 25, 25, 0, 0, 0, 0};
                path.reset();
                path.addRoundRect(rect, radii, Path.Direction.CW);
                canvas.drawPath(path, leftLinePaint);


            } catch (Exception e) {


            }
        }


    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 30dp at density
        // 2.75: 82.5 + 0.5 gives 83.
        return (int) (dpValue * scale + 0.5f);
    }

    private static int findMax(int[] array) {
        // The array must have at least one element, or this index throws.
        float max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return (int) max;
    }

    private void drawValueLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            String labelString = String.valueOf(leftData[i]);
            float stringWidth = textPaint.measureText(labelString, 0, labelString.length());
            // The x is the bar centre, yDistance + smallDistance / 2 + lineWidth + i * slot, minus
            // half the text width, so the value is centred over its bar.
            float firstLabelX1 = (float) Math.max(yDistance + bigDistance + smallDistance / 2 + lineWidth + i * (bigDistance + smallDistance + 2 * lineWidth) - stringWidth / 2 - bigDistance, 0);

            // The same height formula as drawBars, so the baseline sits at the bar top, and the
            // text is drawn 20 px above it.
            float topBaseY = viewHeight - xDistance - (maxCount == 0 ? 0 : leftData[i] * (viewHeight - 2 * xDistance) / maxCount);

            canvas.drawText(labelString, firstLabelX1, topBaseY - 20, topTextPaint);
        }
    }


    /**
     * 画底部数据
     *
     * @param canvas
     */
    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            String labelString = labels[i];
            float stringWidth = textPaint.measureText(labelString, 0, labelString.length());
            float firstLabelX = (float) Math.max(yDistance + bigDistance + smallDistance / 2 + lineWidth + i * (bigDistance + smallDistance + 2 * lineWidth) - stringWidth / 2 - bigDistance, 0);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // The int font metrics make (bottom - top) / 2 integer division. The offset places the
            // text's vertical middle on the target y, here halfway down the bottom margin.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float bottomBaseY = viewHeight - xDistance / 2 + baseline;
            textPaint.setColor(leftTextColor);
            canvas.drawText(labelString, firstLabelX, bottomBaseY, textPaint);
        }
    }

    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < leftData.length; i++) {
            // After the - +bigDistance cancels, and once lineWidth / 2 is subtracted in the next
            // line, the tick x is yDistance + smallDistance + lineWidth + i * slot. Each tick is a
            // 20 px line drawn down from the axis.
            float firstTicksX = (float) Math.max(yDistance + bigDistance + smallDistance + lineWidth + lineWidth / 2 + i * (bigDistance + smallDistance + 2 * lineWidth) - +bigDistance, yDistance);
            canvas.drawLine(firstTicksX - lineWidth / 2, viewHeight - xDistance, firstTicksX - lineWidth / 2, viewHeight - xDistance + 20, axisPaint);
        }
    }


    /**
     * 画左侧数据
     *
     * @param canvas
     */
    private void drawYAxis(Canvas canvas) {
        // Six lines, for i = 0 to 5: i = 0 is the baseline at viewHeight - xDistance, and i = 5 is
        // the top line at xDistance.
        for (int i = 0; i < 6; i++) {
            float YAixsValue = maxCount / 5 * i;//根据约束值进行计算
            String YAixsValueString = YAixsValue + "";
            // This cuts the float text at the decimal point, so for example 4000.0 is shown as
            // 4000. It needs a dot in the string, which holds for the values setData produces,
            // since they are capped at 20000.
            String sValue = YAixsValueString.substring(0, YAixsValueString.indexOf("."));
            float stringWidth = rightTextPaint.measureText(sValue, 0, sValue.length());
            // This centres the value horizontally inside the left margin.
            float firstLabelX = yDistance / 2 - stringWidth / 2;
            Paint.FontMetricsInt fontMetrics = rightTextPaint.getFontMetricsInt();
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float leftBaseY = viewHeight - xDistance - (viewHeight - 2 * xDistance) * i / 5 + baseline;
            canvas.drawText(sValue, firstLabelX, leftBaseY, rightTextPaint);
            // Each grid line runs from the left margin to 15 px short of the measured width.
            canvas.drawLine(yDistance, viewHeight - xDistance - (viewHeight - 2 * xDistance) * i / 5, viewWidth - 15, viewHeight - xDistance - (viewHeight - 2 * xDistance) * i / 5, axisPaint);
        }
    }


    /**
     * 初始化样式
     */
    private void initPaints() {
        leftLinePaint = new Paint();
        leftLinePaint.setColor(leftBackgroundColor);
        leftLinePaint.setStrokeWidth(lineWidth);
        leftLinePaint.setAntiAlias(true);

        rightLinePaint = new Paint();
        rightLinePaint.setColor(rightBackgroundColor);
        rightLinePaint.setStrokeWidth(lineWidth);
        rightLinePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(leftTextColor);
        textPaint.setTextSize(dataTextSize);
        textPaint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setColor(topTextColor);
        topTextPaint.setTextSize(dataTextSize);
        topTextPaint.setAntiAlias(true);

        rightTextPaint = new Paint();
        rightTextPaint.setColor(rightTextColor);
        rightTextPaint.setTextSize(dataTextSize);
        rightTextPaint.setAntiAlias(true);


        axisPaint = new Paint();
        axisPaint.setStrokeWidth(3);
        axisPaint.setColor(axisTextColor);
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setAntiAlias(true);

        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layering: grid lines come before the bars so the bars cover them, and
        // the value labels and ticks are drawn last, on top.
        super.onDraw(canvas);
        drawLabels(canvas);
        drawYAxis(canvas);
        drawBars(canvas);
        drawValueLabels(canvas);
        drawTicks(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call's measured size is replaced straight away, because setDimension calls
        // setMeasuredDimension again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDimension(heightMeasureSpec);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        // Defaults are converted to pixels with the display density. Attribute values are already
        // in pixels when getDimension returns them.
        lineWidth = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_width, dp2px(this.context, 30));
        leftBackgroundColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_left_background_color, leftBackgroundColor);
        topTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_top_text_color, topTextColor);
        rightBackgroundColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_right_background_color, rightBackgroundColor);
        leftTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_left_text_data_color, leftTextColor);
        rightTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_right_text_data_color, rightTextColor);
        dataTextSize = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_text_data_size, sp2px(this.context, 14));
        axisTextColor = typedArray.getColor(R.styleable.DoubleLineChatView_chatview_text_xy_color, axisTextColor);
        axisTextSize = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_text_xy_size, sp2px(this.context, 14));
        bigDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_big_distance, dp2px(this.context, 20));
        smallDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_line_small_distance, dp2px(this.context, 5));
        typedArray.getInteger(R.styleable.DoubleLineChatView_chatview_animation_duration, 1000);
        yDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_y_distance, dp2px(this.context, 40));
        xDistance = typedArray.getDimension(R.styleable.DoubleLineChatView_chatview_x_distance, dp2px(this.context, 40));
        typedArray.recycle();
        // This must follow the attribute reads, because the paints copy the colors and text sizes
        // as they are at this point.
        initPaints();
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so text defaults grow with it,
        // unlike the dp-based spacings.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * The arrays are kept by reference and not copied, and nothing is redrawn here; call refresh
     * afterwards. Both data arrays must be non-empty for findMax.
     */
    public void setData(int[] leftData, int[] rightData, String[] labels) {
        this.leftData = leftData;
        this.rightData = rightData;
        this.labels = labels;
        // For example, maxima of 3450 and 2100 give 3450, which the loop below raises to 4000. Any
        // value above 20000 is first capped at 20000, which is already a multiple.
        maxCount = Math.max(findMax(leftData), findMax(rightData));
        if (maxCount > 20000) {
            maxCount = 20000;
        }
        Log.i("DoubleLineChatView", "mMaxCount=" + maxCount);
        // round up to the next multiple of countStep
        while (!(maxCount % countStep == 0)) {
            maxCount += 1;
        }
        Log.i("DoubleLineChatView", "mMaxCount=" + maxCount);
    }

    /** Measures and draws again after setData: the width follows the number of entries. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
