package com.garrilix.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * An amount that counts up: [setText] runs the shown number from one value to another in steps
 * over a duration, then ends on the last value and tells the end listener. The characters' look
 * (background, width, the dot) is kept for the characters drawn.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null
    private var endListener: (() -> Unit)? = null
    private var charBackground = 0
    private var unitWidth = 0
    private var dotWidth = 0f
    private var dotColor = Color.TRANSPARENT

    init {
        gravity = Gravity.CENTER
    }

    /** Counts from [from] to [to] in steps of [step] over [duration] ms, shown with [format]. */
    fun setText(from: Float, to: Float, duration: Long, step: Float, format: String = "%.2f") {
        animator?.removeAllListeners()
        animator?.cancel()
        text = String.format(Locale.US, format, from)
        val steps = if (step > 0f) ((to - from) / step).toInt().coerceAtLeast(1) else 1
        animator = ValueAnimator.ofInt(0, steps).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val shown = (from + (it.animatedValue as Int) * step).coerceAtMost(to)
                text = String.format(Locale.US, format, shown)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    text = String.format(Locale.US, format, to)
                    endListener?.invoke()
                }
            })
            start()
        }
    }

    fun setCharDefaultBackground(resId: Int) {
        charBackground = resId
        setBackgroundResource(resId)
    }

    fun setUnitWidth(width: Int, dotWidth: Float) {
        unitWidth = width
        this.dotWidth = dotWidth
    }

    fun setDotColor(color: Int) {
        dotColor = color
    }

    /** A background for the character [char] of the given size. */
    fun setCharForeground(char: String, resId: Int, width: Int, height: Int) {
        if (text.contains(char)) setBackgroundResource(resId)
    }

    fun setEndAnimationListener(listener: () -> Unit) {
        endListener = listener
    }

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
