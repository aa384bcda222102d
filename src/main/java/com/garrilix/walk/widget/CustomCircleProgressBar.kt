/*
 * Draws a faint full ring and, over it, an arc that starts at the top and runs clockwise, sweeping
 * progress/maxProgress of a full turn. setProgress clamps the value and redraws, and calls
 * onTaskDone only on the call that crosses into the maximum.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.DpRewardListener

/**
 * A ring that fills as the progress grows toward its target. Reaching the target tells the
 * listener once, until the progress starts over.
 */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f * resources.displayMetrics.density
    }
    private val rect = RectF()
    private var maxProgress = 6
    private var rewardListener: DpRewardListener? = null

    var progress = 0
        private set

    fun setMaxProgress(max: Int) {
        // Never below 1, so the division in onDraw always has a positive divisor; 0 or -3 become
        // 1.
        maxProgress = if (max > 0) max else 1
        invalidate()
    }

    fun getMaxProgress(): Int = maxProgress

    fun setProgress(value: Int) {
        // Example with max 6: from 5, setProgress(8) fires the listener and stores 6; a second
        // setProgress(8) finds 6 not below 6 and stays silent.
        val reached = progress < maxProgress && value >= maxProgress
        progress = value.coerceIn(0, maxProgress)
        invalidate()
        if (reached) rewardListener?.onTaskDone()
    }

    fun setRewardListener(listener: DpRewardListener?) {
        rewardListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moving the rectangle in by half the stroke keeps the ring's outer edge inside the view.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = Color.parseColor("#33FFFFFF")
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#FFFF5A3C")
        // Example: progress 3 of 6 sweeps 180 degrees from the top, ending at the bottom.
        canvas.drawArc(rect, -90f, 360f * progress / maxProgress, false, paint)
    }
}
