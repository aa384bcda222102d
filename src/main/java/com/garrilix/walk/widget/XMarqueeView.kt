package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.garrilix.walk.home.adapter.MarqueeAdapter

/** Flips through its adapter's lines one after another. */
class XMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private var adapter: MarqueeAdapter? = null

    fun setAdapter(adapter: MarqueeAdapter) {
        this.adapter = adapter
        adapter.attach(this)
        refresh()
    }

    /** Rebuilds the lines from the adapter; flips only when there is more than one. */
    fun refresh() {
        val adapter = adapter ?: return
        removeAllViews()
        for (i in 0 until adapter.getItemCount()) addView(adapter.createView(this, i))
        if (childCount > 1) startFlipping()
    }
}
