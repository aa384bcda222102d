/*
 * Draws its text span as a small tag: a filled rounded rectangle with the text over it, restoring
 * the paint color afterwards. getSize reserves textSize plus padding on both sides, and the
 * background is one textSize wide, starting padding in from x.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class RoundedTagSpan(
    @ColorInt private val backgroundColor: Int = Color.parseColor("#FC603F"),
    private val cornerRadius: Float = DimenUtils.dp2pxF(2f),
    @ColorInt private val textColor: Int = Color.WHITE,
    private val textSize: Float = DimenUtils.dp2pxF(12f),
    private val padding: Float = DimenUtils.dp2pxF(2f),
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the surrounding text, so its color is saved here and restored
        // at the end.
        val originalColor = paint.color
        paint.color = backgroundColor
        val rect = RectF(
            x + padding,
            top + DimenUtils.dp2pxF(1f),
            x + textSize + padding,
            bottom - DimenUtils.dp2pxF(1f)
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        // Text starts 0.38 of textSize right of x at baseline y, drawn with the host paint's own
        // text size.
        canvas.drawText(text.toString(), start, end, x + textSize * 0.38f, y.toFloat(), paint)
        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // E.g. 12 dp text and 2 dp padding reserve 16 dp of width, truncated to whole pixels.
        return (textSize + padding * 2).toInt()
    }
}
