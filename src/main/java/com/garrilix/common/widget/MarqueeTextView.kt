/*
 * Makes a single-line text view scroll its text as a marquee without real focus. isFocused always
 * answers true, and focus-loss callbacks are not passed on, so the scrolling never stops when
 * focus moves away.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可以模拟 获得焦点 的马跑灯TextView
 */
class MarqueeTextView : AppCompatTextView {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        if (focused) {
            super.onWindowFocusChanged(true)
        }
    }

    override fun isFocused(): Boolean {
        return true
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee endlessly. Single-line mode is needed because marquee only
        // applies to one line that overflows.
        marqueeRepeatLimit = -1
        isSingleLine = true
    }
}
