package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that centres its left drawable and its text together, as DrawableCenterRadioButton
 * does for a radio button.
 */
class DrawableCenterTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas) {
        // Only the left drawable is measured; without it nothing is shifted.
        val drawable = compoundDrawables[0]
        drawable?.let { drawableX ->
            val bodyWidth = paint.measureText(text.toString()) + drawableX.intrinsicWidth + compoundDrawablePadding
            canvas.translate((width - bodyWidth) / 2, 0f)
        }
        super.onDraw(canvas)
    }
}
