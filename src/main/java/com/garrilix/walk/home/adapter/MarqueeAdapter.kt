/*
 * Supplies the rows of an XMarqueeView, one single-line, vertically centred TextView per bean's
 * text. attach stores the view so that setData can call its refresh after the list changes. Before
 * attach, setData only swaps the list.
 */
package com.garrilix.walk.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.common.bean.walk.MarqueeViewBean
import com.garrilix.walk.widget.XMarqueeView

/** The lines of an [XMarqueeView]: each bean's text; [type] names the page that shows them. */
class MarqueeAdapter(
    private var data: List<MarqueeViewBean>,
    private val context: Context,
    val type: String
) {
    private var view: XMarqueeView? = null

    fun attach(view: XMarqueeView) {
        this.view = view
    }

    fun getItemCount(): Int = data.size

    /**
     * A new TextView is built on every call; position has to lie between 0 and getItemCount minus
     * one.
     */
    fun createView(parent: ViewGroup, position: Int): View = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        text = data[position].text
    }

    fun setData(data: List<MarqueeViewBean>) {
        this.data = data
        view?.refresh()
    }
}
