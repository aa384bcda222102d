/*
 * Draws a radio button whose left drawable and text are centred together as one block. It does
 * this by shifting the canvas before the normal drawing.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class DrawableCenterRadioButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, androidx.appcompat.R.attr.radioButtonStyle)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle)

    override fun onDraw(canvas: Canvas?) {
        val drawableList = compoundDrawables
        // Index 0 of compoundDrawables is the left drawable. Without one, drawing is not shifted.
        val drawable = drawableList[0]
        drawable?.let { drawableX ->
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableX.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // Moves the block right by half the spare width. For example, width 200, text 60,
            // drawable 24 and padding 8 give a body of 92 and a shift of 54.
            canvas?.translate((width - bodyWidth) / 2, 0f)

        }
        super.onDraw(canvas)
    }
}
