package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [data] whose rows are [layoutId]; [onUpdate] fills a row through
 * the same [BaseAdapterHelper] that [CommonAdapter] hands its list rows.
 */
abstract class CommonRecyclerAdapter<T>(
    @JvmField protected val context: Context,
    private val layoutId: Int,
    protected val data: List<T>?
) : RecyclerView.Adapter<CommonRecyclerAdapter.Holder>() {

    class Holder(val helper: BaseAdapterHelper) : RecyclerView.ViewHolder(helper.convertView)

    abstract fun onUpdate(helper: BaseAdapterHelper, bean: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false), -1))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.helper.position = position
        onUpdate(holder.helper, data!![position], position)
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
