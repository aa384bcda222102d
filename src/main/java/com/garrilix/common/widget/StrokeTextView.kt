package com.garrilix.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A title text whose letters carry a white outline, drawn as a tight shadow around them. */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, Color.WHITE)
    }
}
