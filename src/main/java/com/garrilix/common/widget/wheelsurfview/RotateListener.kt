package com.garrilix.common.widget.wheelsurfview

import android.animation.ValueAnimator
import android.widget.ImageView

/** Hears a lottery wheel turn: before it starts, on each frame and where it stopped. */
interface RotateListener {
    fun rotateBefore(view: ImageView?)

    fun rotating(valueAnimator: ValueAnimator?)

    /** [position] is the slot (1-based, clockwise from the top) the wheel stopped at. */
    fun rotateEnd(position: Int, des: String?)
}
