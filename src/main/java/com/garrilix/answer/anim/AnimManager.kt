/*
 * Flights are built with Builder and begin only through restart, which first stops any flight
 * under way. start reads every setting from the builder, does nothing when the activity, target,
 * container or content view is missing, and otherwise adds square icons to the content view,
 * tracks them in flyingViews and runs one AnimatorSet moving them. Both the end callback and stop
 * remove the tracked icons and clear running, so at most one flight's icons are on screen per
 * manager.
 */
package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.answer.R

/**
 * Flies small icons from a target view to a container view over the activity's content: the
 * "red" type flies red packets, "animImgUrl" the start icon, any other type energy icons. The
 * listener hears the start and the end of each flight.
 */
class AnimManager private constructor(private val builder: Builder) {

    /**
     * SMALL gives 24dp icons, BIG 48dp.
     */
    enum class AnimModule { SMALL, BIG }

    interface Listener {
        fun onStart(manager: AnimManager?)
        fun onEnd(manager: AnimManager?)
    }

    private var running: AnimatorSet? = null
    private val flyingViews = mutableListOf<View>()

    /** Stops a flight under way and starts a new one. */
    fun restart() {
        stop()
        start()
    }

    /** Cancels the flight and removes its icons; the listener hears no end. */
    fun stop() {
        // Listeners go first because cancelling an AnimatorSet also calls onAnimationEnd, which
        // would otherwise report an end.
        running?.removeAllListeners()
        running?.cancel()
        running = null
        flyingViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        flyingViews.clear()
    }

    private fun start() {
        // A missing piece means no icons, no listener calls and running stays null.
        val activity = builder.activity ?: return
        val target = builder.targetView ?: return
        val container = builder.container ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Positions are made relative to the content view: with the content at window (0, 75) and
        // the target at (100, 300), icons start at (100, 225), their top-left on the target's
        // top-left.
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        val from = IntArray(2).also { target.getLocationInWindow(it); it[0] -= origin[0]; it[1] -= origin[1] }
        val to = IntArray(2).also { container.getLocationInWindow(it); it[0] -= origin[0]; it[1] -= origin[1] }
        val size = if (builder.module == AnimModule.SMALL) 24 else 48
        // SMALL at density 3.0 gives 24 * 3 = 72px.
        val px = (size * activity.resources.displayMetrics.density).toInt()
        val count = if (builder.type == "red") 4 else 1
        val animators = mutableListOf<Animator>()
        repeat(count) { i ->
            val icon = AppCompatImageView(activity)
            icon.setImageResource(
                when (builder.type) {
                    "red" -> R.mipmap.icon_anim_red
                    "animImgUrl" -> R.mipmap.btn_start_up
                    else -> R.mipmap.icon_anim_energy
                }
            )
            root.addView(icon, FrameLayout.LayoutParams(px, px))
            flyingViews.add(icon)
            icon.x = from[0].toFloat()
            icon.y = from[1].toFloat()
            val x = ObjectAnimator.ofFloat(icon, View.X, from[0].toFloat(), to[0].toFloat())
            val y = ObjectAnimator.ofFloat(icon, View.Y, from[1].toFloat(), to[1].toFloat())
            // Icon i starts i * 80ms late; the set's duration applies to each animator, so four
            // red icons at 800ms finish after 240 + 800 = 1040ms.
            x.startDelay = i * 80L
            y.startDelay = i * 80L
            animators.add(x)
            animators.add(y)
        }
        val set = AnimatorSet()
        set.playTogether(animators)
        set.duration = builder.duration
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onStart(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Icons are removed and running cleared before onEnd, so a restart from onEnd
                // starts with nothing left over.
                flyingViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
                flyingViews.clear()
                running = null
                builder.listener?.onEnd(this@AnimManager)
            }
        })
        running = set
        set.start()
    }

    class Builder {
        internal var activity: Activity? = null
        internal var duration = 800L
        internal var module = AnimModule.SMALL
        internal var targetView: View? = null
        internal var container: View? = null
        internal var listener: Listener? = null
        /**
         * An empty or unknown type flies one energy icon.
         */
        internal var type = ""

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setModule(module: AnimModule) = apply { this.module = module }
        fun setTargetView(view: View) = apply { targetView = view }
        fun setContainer(view: View) = apply { container = view }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun setType(type: String) = apply { this.type = type }
        fun build() = AnimManager(this)
    }
}
