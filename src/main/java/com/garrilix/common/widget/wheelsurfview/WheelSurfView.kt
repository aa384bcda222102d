package com.garrilix.common.widget.wheelsurfview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A lottery wheel of [slotCount] equal slots: [startRotate] turns it a few rounds and stops with
 * the given slot (1-based, clockwise from the top) under the pointer, then tells the listener.
 * The wheel shows its slots in two alternating colours, each with its text (or its number), and the
 * pointer at the top.
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var slotCount = 8
    var turns = 4
    var duration = 3000L
    /** The slots' texts, handed to rotateEnd; null where none were set. */
    var slotTexts: List<String>? = null

    val wheel = ImageView(context)
    private var listener: RotateListener? = null
    private var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        wheel.setImageDrawable(SlotsDrawable())
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setRotateListener(listener: RotateListener?) {
        this.listener = listener
    }

    /** True while the wheel turns. */
    fun isRotating() = animator?.isRunning == true

    fun startRotate(position: Int) {
        if (isRotating() || position < 1 || position > slotCount) return
        listener?.rotateBefore(wheel)
        val slot = 360f / slotCount
        val start = wheel.rotation % 360f
        // Slot n sits at (n - 1) slots clockwise from the top; the wheel turns back by as much.
        val target = 360f * turns + (360f - (position - 1) * slot) % 360f
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = this@WheelSurfView.duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheel.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.rotateEnd(position, slotTexts?.getOrNull(position - 1))
                }
            })
            start()
        }
    }

    /** Draws the pointer over the turning wheel: a triangle at the top, pointing inward. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val size = width / 12f
        paint.color = Color.RED
        canvas.drawPath(Path().apply {
            moveTo(width / 2f - size / 2, 0f)
            lineTo(width / 2f + size / 2, 0f)
            lineTo(width / 2f, size)
            close()
        }, paint)
    }

    /** The wheel's face: slot n is centred (n - 1) slots clockwise from the top. */
    private inner class SlotsDrawable : Drawable() {
        override fun draw(canvas: Canvas) {
            val box = RectF(bounds)
            val slot = 360f / slotCount
            val radius = box.width() / 2
            paint.textSize = radius / 7
            for (i in 0 until slotCount) {
                val centre = -90f + i * slot
                paint.color = if (i % 2 == 0) Color.parseColor("#FFE082") else Color.parseColor("#FFAB91")
                canvas.drawArc(box, centre - slot / 2, slot, true, paint)
                val angle = Math.toRadians(centre.toDouble())
                paint.color = Color.parseColor("#5D2E0C")
                canvas.drawText(slotTexts?.getOrNull(i) ?: (i + 1).toString(),
                    box.centerX() + (radius * 0.65f * Math.cos(angle)).toFloat(),
                    box.centerY() + (radius * 0.65f * Math.sin(angle)).toFloat() + paint.textSize / 3, paint)
            }
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
