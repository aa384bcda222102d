/*
 * Serves rows for a list or grid. getView inflates the layout only when no recycled view comes in,
 * keeps one BaseAdapterHelper in the view's tag, and hands it with the item to the subclass's
 * onUpdate.
 */
package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/** A list/grid adapter over one row layout: each row is inflated once and filled by [onUpdate]. */
abstract class CommonAdapter<T>(
    protected val context: Context,
    private val layoutId: Int,
    list: MutableList<T>?
) : BaseAdapter() {

    protected val data: MutableList<T> = list ?: mutableListOf()

    override fun getCount() = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        val helper = (view.tag as? BaseAdapterHelper) ?: BaseAdapterHelper(view, position).also { view.tag = it }
        // A recycled view carries the helper of its earlier row, so its position is set again.
        helper.position = position
        onUpdate(helper, getItem(position), position)
        return view
    }

    fun replaceAll(list: List<T>?) {
        // Copying first keeps replaceAll(data) from clearing its own items before re-adding them;
        // null leaves the adapter empty.
        val items = list?.toList()
        data.clear()
        items?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun onUpdate(helper: BaseAdapterHelper?, item: T?, position: Int)
}
