package com.garrilix.walk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import java.lang.ref.WeakReference

/**
 * A floating red-packet image over the step page: once started it rises and settles again every
 * float interval (seconds) until stopped or its activity ends.
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var activityRef: WeakReference<Activity>? = null
    private var floatIntervalSeconds = 8
    private var floating = false

    private val floatTask = object : Runnable {
        override fun run() {
            val activity = activityRef?.get()
            if (!floating || activity == null || activity.isFinishing || activity.isDestroyed) {
                floating = false
                return
            }
            val rise = -height / 4f
            animate().translationY(rise).setDuration(300).withEndAction {
                animate().translationY(0f).setDuration(300).start()
            }.start()
            postDelayed(this, floatIntervalSeconds * 1000L)
        }
    }

    /** Shows the widget at rest, ready to float. */
    fun init() {
        removeCallbacks(floatTask)
        floating = false
        translationY = 0f
        visibility = View.VISIBLE
    }

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun setFloatInterval(seconds: Int) {
        floatIntervalSeconds = seconds.coerceAtLeast(1)
    }

    /** Starts floating; a widget already floating keeps its rhythm. */
    fun start() {
        if (floating) return
        floating = true
        postDelayed(floatTask, floatIntervalSeconds * 1000L)
    }

    /** Stops floating and hides the widget. */
    fun stop() {
        floating = false
        removeCallbacks(floatTask)
        animate().cancel()
        translationY = 0f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(floatTask)
        floating = false
        super.onDetachedFromWindow()
    }
}
