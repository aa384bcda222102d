package com.garrilix.common.widget.wheelsurfview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A lottery wheel of [slotCount] equal slots: [startRotate] turns it a few rounds and stops with
 * the given slot (1-based, clockwise from the top) under the pointer, then tells the listener.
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

    init {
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

    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
