package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An amount whose characters roll: setFlipText gets one column of frames per character (from the
 * old character to the new) and, when flipping is on and animated, shows the frames one after
 * the other until every column stands on its last one.
 */
class GoldFlipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var flipEnabled = false
    private var frame = 0
    private var columns: List<List<String>> = emptyList()
    private val step = object : Runnable {
        override fun run() {
            frame++
            showFrame()
            if (columns.any { frame < it.size - 1 }) postDelayed(this, FRAME_MILLIS)
        }
    }

    fun setFlipEnabled(enabled: Boolean) {
        flipEnabled = enabled
    }

    fun setFlipText(columns: List<List<String>>, animated: Boolean) {
        removeCallbacks(step)
        this.columns = columns
        frame = if (flipEnabled && animated) 0 else columns.maxOfOrNull { it.size } ?: 0
        showFrame()
        if (flipEnabled && animated) postDelayed(step, FRAME_MILLIS)
    }

    private fun showFrame() {
        text = columns.joinToString("") { it.getOrElse(frame.coerceAtMost(it.size - 1)) { "" } }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FRAME_MILLIS = 50L
    }
}
