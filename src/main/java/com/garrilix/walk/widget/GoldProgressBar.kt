package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar that tells how wide its filled part is, for a fill view laid over it. */
class GoldProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    /** The filled part's width in pixels: the inner width times progress / max. */
    val progressBarWidth: Int
        get() = if (max <= 0) 0 else (width - paddingLeft - paddingRight) * progress / max
}
