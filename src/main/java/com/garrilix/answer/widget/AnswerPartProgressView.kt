/*
 * Shows a seek bar that users cannot drag and draws its current progress as a number with an "S"
 * suffix beside the thumb. On each onDraw the base class paints the track and thumb first.
 * drawProgressText then measures the label, places it left of the thumb and draws it twice with
 * one shared paint: an outline pass, then a white fill pass.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.ScreenUtils

class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val strokeColor: Int = Color.parseColor("#843219")
    private val fillColor: Int = Color.WHITE
    private val paint: Paint = TextPaint()
    private val textBounds: Rect = Rect()
    /**
     * Set in init to 1dp in pixels and applied only during the outline pass.
     */
    private var strokeWidth: Float = 0f

    init {
        strokeWidth = ScreenUtils.dpToPx(context, 1f)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isFakeBoldText = true
        paint.textSize = ScreenUtils.sp2px(context, 14f)
    }

    // Draws the progress value (e.g. "12S") just left of the thumb: an outlined pass, then a filled pass on top
    private fun drawProgressText(canvas: Canvas) {
        val progressText = "${this.progress}S"
        paint.getTextBounds(progressText, 0, progressText.length, textBounds)
        val saveCount = canvas.save()
        // The bounds are measured from the baseline, so subtracting their centre centres the text
        // vertically: height 40 and bounds top -10, bottom 0 give centerY -5 and a baseline of 25.
        val textOffsetY = this.height / 2 - textBounds.centerY()
        // Leaves a gap of 20% of the text width before the thumb: thumb left 200 and bounds right
        // 40 give x = 200 - 48 = 152.
        var textOffsetX = thumb.bounds.left - textBounds.right * 1.2f
        // Near the start of the bar the x would fall below the label's half-width (for example
        // 20), so x is clamped there and the label stays inside the view.
        if (textOffsetX < textBounds.centerX()) textOffsetX = textBounds.centerX().toFloat()
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(progressText, textOffsetX, textOffsetY.toFloat(), paint)
        paint.color = fillColor
        // The fill pass uses stroke width 0, so the wider outline from the first pass still shows
        // around it.
        paint.strokeWidth = 0f
        canvas.drawText(progressText, textOffsetX, textOffsetY.toFloat(), paint)
        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressText(canvas)
    }

    /**
     * Every touch returns false, so progress can only be changed from code.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
