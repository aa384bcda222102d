package com.garrilix.common.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

/** Small view animations shared by the game screens. */
object AnimUtils {

    /**
     * Flies a copy of [source]'s picture from where [source] is to where [target] is, inside
     * [container] (an overlay over both), and removes the copy when it lands. [count] copies fly
     * one after another.
     */
    @JvmStatic
    fun flyToTarget(source: ImageView, target: View, activity: Activity?, container: ViewGroup, count: Int) {
        if (activity == null || activity.isFinishing) return
        val from = IntArray(2).also { source.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        val base = IntArray(2).also { container.getLocationInWindow(it) }
        repeat(maxOf(count, 1)) { index ->
            val copy = ImageView(activity)
            copy.setImageDrawable(source.drawable)
            container.addView(copy, ViewGroup.LayoutParams(maxOf(source.width, 1), maxOf(source.height, 1)))
            copy.x = (from[0] - base[0]).toFloat()
            copy.y = (from[1] - base[1]).toFloat()
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, (to[0] - base[0]).toFloat()),
                ObjectAnimator.ofFloat(copy, View.Y, (to[1] - base[1]).toFloat()),
                ObjectAnimator.ofFloat(copy, View.ALPHA, 1f, 0.3f)
            )
            set.duration = 600L
            set.startDelay = index * 100L
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(copy)
                }
            })
            set.start()
        }
    }
}
