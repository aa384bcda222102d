/*
 * Single-line text view that keeps its marquee scrolling whether or not it really holds focus.
 */
package com.garrilix.jxjb.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 初始化走马灯效果
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1 // 无限循环
    }

    /**
     * Focus loss is not passed to the superclass, so the marquee is not stopped when another view
     * takes focus.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        if (focused) {
            super.onWindowFocusChanged(focused)
        }
    }

    /**
     * Always reporting focus lets the marquee run even when the view is not focusable or focused.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
