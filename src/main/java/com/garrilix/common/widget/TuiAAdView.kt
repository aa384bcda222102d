package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A slot for a small feed ad: loadAd asks the ad module for the ad of a slot id and shows it
 * here (the ad module's stand-in shows none).
 */
class TuiAAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var slotId: String = ""
        private set

    fun loadAd(slotId: String, scene: String, count: Int) {
        this.slotId = slotId
    }
}
