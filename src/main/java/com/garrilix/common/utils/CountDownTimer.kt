package com.garrilix.common.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread. Each tick reports the whole duration and the time elapsed so far,
 * so the remaining time is their difference. When the time runs out the finish listener gets
 * [STATE_FINISHED]; cancel stops the countdown without calling it.
 */
class CountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    companion object {
        const val STATE_FINISHED = 1
    }

    private val handler = Handler(Looper.getMainLooper())
    private var tickListener: ((Long, Long) -> Unit)? = null
    private var finishListener: ((Int) -> Unit)? = null
    private var startTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val elapsed = SystemClock.elapsedRealtime() - startTime
            if (elapsed >= millisInFuture) {
                running = false
                tickListener?.invoke(millisInFuture, millisInFuture)
                finishListener?.invoke(STATE_FINISHED)
                return
            }
            tickListener?.invoke(millisInFuture, elapsed)
            // The next tick never goes past the end, so the finish comes on time.
            handler.postDelayed(this, minOf(countDownInterval, millisInFuture - elapsed))
        }
    }

    fun onTick(listener: (millisInFuture: Long, elapsed: Long) -> Unit) {
        tickListener = listener
    }

    fun onFinish(listener: (state: Int) -> Unit) {
        finishListener = listener
    }

    fun start(): CountDownTimer {
        handler.removeCallbacks(tick)
        startTime = SystemClock.elapsedRealtime()
        running = true
        handler.post(tick)
        return this
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
