/*
 * Draws a bar chart whose width grows with the number of entries. setData stores the series and
 * derives maxCount, onMeasure fixes the width from the entry count and takes the height from the
 * parent, and onDraw paints the bottom labels, a six-line value grid, gradient bars with rounded
 * tops, a value caption above each bar and tick marks under the x axis. Each drawing step places
 * entry i in a slot that starts at yDistance + i × (bigDistance + smallDistance + 2 × lineWidth),
 * which keeps bars, captions, labels and ticks in line. Vertical positions scale each value by
 * (viewHeight − 2 × xDistance) / maxCount upward from the x axis at viewHeight − xDistance.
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

public class DoubleLineChatfloatView extends View {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 左侧留白宽度
     */
    private float yDistance;
    /**
     * 底部留白高度
     */
    private float xDistance;
    /**
     * 柱状图中间宽度
     */
    private float bigDistance;
    /**
     * 柱状图子宽度
     */
    private float smallDistance;
    /**
     * 柱状图宽度
     */
    private float lineWidth;
    /**
     * 绘制柱状图
     */
    private Paint barPaint;
    /**
     * 绘制折线
     */
    private Paint rightLinePaint;
    /**
     * 绘制文字
     */
    private Paint dataPaint;
    /**
     * 绘制顶部值
     */
    private Paint topTextPaint;
    /**
     * 绘制刻度的值
     */
    private Paint yAxisPaint;
    /**
     * 绘制分隔线
     */
    private Paint gridPaint;
    /**
     * 柱状图
     */
    private Path barPath;
    /**
     * 默认左侧柱状图数据
     */
    private float[] leftData = {0, 0, 0, 0, 0, 0, 0};
    /**
     * 默认右侧柱状图数据
     */
    private float[] rightData = {0, 0, 0, 0, 0, 0, 0};
    /**
     * 最大值
     */
    private float maxCount;
    /**
     * 底部数组
     */
    private String[] labels = {"", "", "", "", "", "", ""};
    /**
     * 左侧柱状图颜色
     */
    private int leftBackgroundColor = Color.RED;
    /**
     * 顶部文字颜色
     */
    private int topTextColor = Color.RED;
    /**
     * 右侧折线颜色
     */
    private int rightBackgroundColor = Color.BLUE;
    /**
     * 默认数据的颜色
     */
    private int leftTextDataColor = Color.RED;
    /**
     * 右边数据的颜色
     */
    private int rightTextDataColor = Color.BLUE;
    /**
     * 分隔线颜色
     */
    private int textXyColor = Color.parseColor("#E4E4E4");
    /**
     * 默认文字的大小
     */
    private float textDataSize;
    /**
     * 默认分隔线的大小
     */
    private float textXySize;
    /**
     * Rebuilt for each bar in drawBars and attached to barPaint, so a bar of zero height keeps the
     * gradient set by the bar before it.
     */
    private LinearGradient barGradient;
    /**
     * Set in onMeasure and read by every drawing step; viewWidth comes from the entry count, not
     * from the parent's width spec.
     */
    private int viewHeight, viewWidth;

    public DoubleLineChatfloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLineChatfloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        // 获取自定义属性：柱状图线的宽度
        lineWidth = a.getDimension(R.styleable.DoubleLineChatView_chatview_line_width, dp2px(this.context, 30));
        // 获取自定义属性：左侧背景颜色
        leftBackgroundColor = a.getColor(R.styleable.DoubleLineChatView_chatview_left_background_color, leftBackgroundColor);
        // 获取自定义属性：顶部文字颜色
        topTextColor = a.getColor(R.styleable.DoubleLineChatView_chatview_top_text_color, topTextColor);
        // 获取自定义属性：右侧背景颜色
        rightBackgroundColor = a.getColor(R.styleable.DoubleLineChatView_chatview_right_background_color, rightBackgroundColor);
        // 获取自定义属性：底部默认数值文字颜色
        leftTextDataColor = a.getColor(R.styleable.DoubleLineChatView_chatview_left_text_data_color, leftTextDataColor);
        // 获取自定义属性：刻度数值颜色
        rightTextDataColor = a.getColor(R.styleable.DoubleLineChatView_chatview_right_text_data_color, rightTextDataColor);
        // 获取自定义属性：底部默认数值文字大小
        textDataSize = a.getDimension(R.styleable.DoubleLineChatView_chatview_text_data_size, sp2px(this.context, 14));
        // 获取自定义属性：分隔线颜色
        textXyColor = a.getColor(R.styleable.DoubleLineChatView_chatview_text_xy_color, textXyColor);
        // 获取自定义属性：分隔线画笔的字体大小
        textXySize = a.getDimension(R.styleable.DoubleLineChatView_chatview_text_xy_size, sp2px(this.context, 14));
        // 获取自定义属性：中间空隙大小
        bigDistance = a.getDimension(R.styleable.DoubleLineChatView_chatview_line_big_distance, dp2px(this.context, 20));
        // 获取自定义属性：两个柱状图每个的间隔大小
        smallDistance = a.getDimension(R.styleable.DoubleLineChatView_chatview_line_small_distance, dp2px(this.context, 5));
        // 获取自定义属性：显示动画的时间（读取后未使用）
        a.getInteger(R.styleable.DoubleLineChatView_chatview_animation_duration, 1000);
        // 获取自定义属性：左侧留白的宽度
        yDistance = a.getDimension(R.styleable.DoubleLineChatView_chatview_y_distance, dp2px(this.context, 40));
        // 获取自定义属性，底部文字与X轴之间的空隙
        xDistance = a.getDimension(R.styleable.DoubleLineChatView_chatview_x_distance, dp2px(this.context, 40));
        a.recycle();

        // The paints copy colours and sizes from the fields, so this has to run after every
        // attribute is read.
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        barPaint = new Paint();
        barPaint.setColor(leftBackgroundColor);
        barPaint.setStrokeWidth(lineWidth);
        barPaint.setAntiAlias(true);
        rightLinePaint = new Paint();
        rightLinePaint.setColor(rightBackgroundColor);
        rightLinePaint.setStrokeWidth(lineWidth);
        rightLinePaint.setAntiAlias(true);
        dataPaint = new Paint();
        dataPaint.setColor(leftTextDataColor);
        dataPaint.setTextSize(textDataSize);
        dataPaint.setAntiAlias(true);
        topTextPaint = new Paint();
        topTextPaint.setColor(topTextColor);
        topTextPaint.setTextSize(textDataSize);
        topTextPaint.setAntiAlias(true);
        yAxisPaint = new Paint();
        yAxisPaint.setColor(rightTextDataColor);
        // The y-axis labels use textDataSize; textXySize only reaches gridPaint, which draws
        // lines.
        yAxisPaint.setTextSize(textDataSize);
        yAxisPaint.setAntiAlias(true);
        gridPaint = new Paint();
        // The grid stroke is a fixed 3 px and is not scaled by density.
        gridPaint.setStrokeWidth(3);
        gridPaint.setColor(textXyColor);
        gridPaint.setTextSize(textXySize);
        gridPaint.setAntiAlias(true);
        barPath = new Path();
    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas canvas) {
        // Six lines give five equal steps: i = 0 lies on the x axis at viewHeight − xDistance and
        // i = 5 at xDistance, each labelled maxCount / 5 × i.
        for (int i = 0; i < 6; i++) {
            String text = String.valueOf(maxCount * 1.0f / 5f * i);

            // Truncates to one digit after the decimal point, e.g. maxCount 100 at i = 1 gives
            // "20.0" and 33.333332 becomes "33.3".
            text = text.substring(0, text.indexOf(".") + 2);

            float textWidth = yAxisPaint.measureText(text, 0, text.length());
            // Centres the label horizontally within the left margin of width yDistance.
            float textX = yDistance/2 - textWidth / 2f;
            Paint.FontMetricsInt fontMetrics = yAxisPaint.getFontMetricsInt();
            // Offset from the vertical middle of the text to its baseline; adding it to a y
            // coordinate centres the text on that line.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseY = viewHeight - xDistance - (viewHeight - xDistance * 2) * i / 5 + baseline;
            //绘制Y轴刻度文字
            canvas.drawText(text, textX, baseY, yAxisPaint);
            //网格线的左端点
            float lineStartX = yDistance;
            float lineStartY = viewHeight - xDistance - (viewHeight - xDistance * 2) * i / 5f;
            //网格线的右端点
            float lineEndX = this.viewWidth - 15;
            float lineEndY = viewHeight - xDistance - (viewHeight - xDistance * 2) * i / 5f;
            //绘制网格
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, gridPaint);
        }
    }

    /**
     * 绘制底部数值
     */
    private void drawDataText(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < labels.length; i++) {
            String text = labels[i];
            float textWidth = dataPaint.measureText(text, 0, text.length());

            //文字水平居中于对应的柱子
            float start = yDistance + bigDistance + smallDistance / 2 + lineWidth;
            // start includes bigDistance, which the next step takes off again, so the centre is
            // yDistance + smallDistance / 2 + lineWidth + i × slot; with 40, 20, 5 and 30 px that
            // is 72.5 for slot 0 and 157.5 for slot 1, the bar centres from drawBars.
            start = start + i * (bigDistance + smallDistance + lineWidth * 2);

            // Removing half the text width centres the label on the bar; clamping at 0 keeps a
            // wide first label inside the view.
            left = start - textWidth / 2 - bigDistance;
            if (left < 0) {
                left = 0;
            }

            Paint.FontMetricsInt fontMetrics = dataPaint.getFontMetricsInt();
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            // Centres the label vertically in the bottom margin, halfway between the x axis and
            // the view's bottom edge.
            float baseY = viewHeight - xDistance / 2 + baseline;

            dataPaint.setColor(leftTextDataColor);
            //绘制底部数值
            canvas.drawText(text, left, baseY, dataPaint);
        }
    }

    /**
     * 绘制柱状图
     */
    private void drawBars(Canvas canvas) {
        //每个的间隔大小：两个柱状图每个的间隔大小  + 柱状图线的宽度
        //比率 = 现有的数值/最大值
        //绘制上下左右位置
        for (int i = 0; i < leftData.length; i++) {
            // The expression reduces to leftData[i] × (viewHeight − 2 × xDistance) / maxCount;
            // viewHeight 500, xDistance 40, maxCount 100 and a value of 50 give 50 × 420 / 100 =
            // 210 px. A maxCount of 0 yields a zero-height bar instead of dividing by zero.
            float heightLeft = maxCount == 0 ? 0 : Math.abs(viewHeight - xDistance - leftData[i] * ((viewHeight - xDistance * 2)) / maxCount - (viewHeight - xDistance));

            // Reduces to yDistance + smallDistance / 2 + i × slot, truncated to int; the bar spans
            // 2 × lineWidth, so its centre matches the label and caption centres.
            int left = (int) Math.max(yDistance + bigDistance + smallDistance / 2 + lineWidth + i * (bigDistance + smallDistance + lineWidth * 2) - lineWidth - bigDistance, 0);
            // Bars stand on the x axis at viewHeight − xDistance and rise by heightLeft.
            RectF rectf = new RectF(left, viewHeight - xDistance - heightLeft, left + lineWidth * 2, viewHeight - xDistance);
            try {
                //设置渐变色
                if (rectf.top != rectf.bottom) {
                    barGradient = new LinearGradient(0, rectf.top, 0, rectf.bottom,
                            getResources().getColor(R.color.color_24dbb7),
                            getResources().getColor(R.color.color_2fde9f), Shader.TileMode.CLAMP);
                    barPaint.setShader(barGradient);
                }

                // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // corners get a 25 px rounding.
                float radii[] = new float[]{25, 25, 25, 25, 0, 0, 0, 0};
                // barPath is shared by all bars, so it is cleared before each rectangle is added.
                barPath.reset();
                barPath.addRoundRect(rectf, radii, Path.Direction.CW);
                canvas.drawPath(barPath, barPaint);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 绘制刻度
     */
    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < leftData.length; i++) {
            // Reduces to yDistance + smallDistance + 1.5 × lineWidth + i × slot, kept no further
            // left than the y axis; the line is drawn at dis − lineWidth / 2, which is
            // smallDistance / 2 right of the bar centre.
            float dis = yDistance + bigDistance + smallDistance + lineWidth + lineWidth / 2 + i * (smallDistance + bigDistance + lineWidth * 2) - bigDistance;
            if (dis < yDistance) {
                dis = yDistance;
            }
            float startY = viewHeight - xDistance;
            // Ticks hang 20 px below the x axis, into the bottom margin where the labels sit.
            float stopY = viewHeight - xDistance + 20;
            float startX = dis - lineWidth / 2;
            float stopX = dis - lineWidth / 2;
            //绘制X轴下方的刻度线
            canvas.drawLine(startX, startY, stopX, stopY, gridPaint);
        }
    }

    /**
     * 绘制顶部值
     */
    private void drawTopValues(Canvas canvas) {

        // The loop runs over labels but reads leftData, so leftData needs at least as many entries
        // as labels.
        for (int i = 0; i < labels.length; i++) {
            String text = String.valueOf(leftData[i]);

            // Strings longer than three characters keep up to two decimals, e.g. "12.345" becomes
            // "12.34" while "12.5" stays; shorter ones such as "5.0" keep one decimal.
            if (text.length() > 3) {
                text = text.substring(0, Math.min(text.length(), text.indexOf(".") + 3));
            } else {
                text = text.substring(0, text.indexOf(".") + 2);
            }

            // The width is measured with dataPaint but the text is drawn with topTextPaint; both
            // use textDataSize, so the centring holds.
            float textWidth = dataPaint.measureText(text, 0, text.length());

            //文字水平居中于对应的柱子
            float start = yDistance + bigDistance + smallDistance / 2 + lineWidth;
            start = start + i * (smallDistance + bigDistance + lineWidth * 2);

            float left = start - textWidth / 2 - bigDistance;
            if (left < 0) {
                left = 0;
            }

            // The caption's baseline sits 20 px above the bar top, which is computed on the same
            // scale as in drawBars.
            float baseY = viewHeight - xDistance - (maxCount == 0 ? 0 : leftData[i] * (viewHeight - xDistance * 2) / maxCount) - 20;
            //绘制顶部数值
            canvas.drawText(text, left, baseY, topTextPaint);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Later steps paint over earlier ones, so bars cover the grid lines and the captions sit
        // on top of the bars.
        super.onDraw(canvas);
        //绘制底部数值
        drawDataText(canvas);
        //绘制网格
        drawGrid(canvas);
        //绘制左侧柱状图
        drawBars(canvas);
        //绘制柱状图顶部数值
        drawTopValues(canvas);
        //绘制底部刻度
        drawTicks(canvas);
    }

    /**
     * 设置控件的宽高
     */
    private void setDimension(int heightMeasureSpec) {
        // The width is the left margin plus one slot per entry, regardless of the width spec; 7
        // entries with 40, 20, 5 and 30 px give 40 + 7 × 85 = 635 px.
        viewWidth = (int) (yDistance + leftData.length * (bigDistance + smallDistance + lineWidth * 2));
        // Takes the size from the height spec whatever its mode.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i("DoubleLineChatView", "mViewWidth=" + viewWidth + "px");
        Log.i("DoubleLineChatView", "mViewHeight=" + viewHeight + "px");
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 重写onMeasure方法 宽度由数据个数决定，高度取测量值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and the setMeasuredDimension call in setDimension then
        // replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setDimension(heightMeasureSpec);
    }

    /**
     * 获取具体的dp值
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 30 dp
        // at density 2.75 gives 82.5 + 0.5, which becomes 83.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取具体的sp值
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so sp sizes follow the system text size
        // setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 找出最大值
     *
     * @param data 最大值的数据
     * @return
     */
    private static float findMax(float[] data) {
        // Starts from the first element, so the array must not be empty; all-negative data gives a
        // negative maximum.
        float max = data[0];
        for (int i = 1; i < data.length; i++) {

            if (data[i] > max) {
                max = data[i];
            }

        }
        return max;
    }

    /**
     * 对外提供数据的方法
     *
     * @param leftdata 柱状图的值，显示在柱状图的上面
     * @param data2    右侧数值，参与最大值的计算
     * @param labels   底部名称数组
     */
    public void setData(float[] leftdata, float[] data2, String[] labels) {
        // The arrays are kept by reference, so later changes by the caller show at the next draw.
        // This method neither invalidates nor remeasures, so a new entry count changes the width
        // only at the next measure.
        this.leftData = leftdata;
        this.rightData = data2;
        this.labels = labels;
        for (float data : leftdata) {
            Log.e("floatChart", "data:" + data);
        }
        float leftMax = findMax(leftData);
        Log.e("floatChart", "maxLeft:" + leftMax);

        // rightData only feeds the scale; nothing in this class draws it.
        maxCount = Math.max(leftMax, findMax(rightData));

        // Caps the scale at 20000, so larger values give bars and captions that reach past the top
        // grid line.
        if (maxCount > 20000) {
            maxCount = 20000;
        }

        Log.i("DoubleLineChatView", "mMaxCount=" + maxCount);
        Log.i("DoubleLineChatView", "mMaxCount=" + maxCount);
    }

}
