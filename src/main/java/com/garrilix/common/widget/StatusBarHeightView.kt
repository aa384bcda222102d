package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.StatusBarHelper

/** An empty view as tall as the status bar, keeping the content below it. */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarHelper.getStatusBarHeight(context))
    }
}
