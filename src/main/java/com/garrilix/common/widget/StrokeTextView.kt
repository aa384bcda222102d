package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose letters carry an outline in [strokeColor], drawn under the filled text. */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The outline's colour; transparent draws no outline. */
    private var strokeColor: Int = Color.TRANSPARENT

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun getStrokeColor(): Int = strokeColor

    /** The outline's width in pixels. */
    var strokeWidth: Float = 2f * resources.displayMetrics.density

    private var drawingStroke = false

    override fun onDraw(canvas: Canvas) {
        if (strokeColor != Color.TRANSPARENT) {
            val fill = textColors
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fill)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // Swapping the colour while the outline is drawn asks for no new frame.
        if (!drawingStroke) super.invalidate()
    }
}
