package com.garrilix.common.widget.adapter

import android.util.SparseArray
import android.view.View

/** Holds one row of a [CommonAdapter] and finds its views by id once. */
class BaseAdapterHelper(val convertView: View, var position: Int) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T? {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T?
    }
}
