/*
 * Binds one HomeTask to a row that holds its own vertical nested list of the task's items. Each
 * ViewHolder builds its adapter and layout manager once and registers HomeTaskItemBinder for the
 * list beans. On every bind, the holder's position is posted to the enclosing ZOrderRecyclerView
 * as its selected item, and then the nested list is replaced and redrawn.
 */
package com.garrilix.walk.home.view.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.widget.ZOrderRecyclerView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.FlowTopListener

class NewHomeTaskListViewBinder(
    private val viewType: Int,
    private val mFlowTopListener: FlowTopListener,
) : ItemViewBinder<HomeTask, NewHomeTaskListViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NewHomeTaskListViewBinder.ViewHolder {
        val view = inflater.inflate(R.layout.new_home_task_list_layout, parent, false)
        return ViewHolder(view, viewType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: NewHomeTaskListViewBinder.ViewHolder, item: HomeTask) {
        // The parent lookup is deferred with post, so it runs after the current bind; if the
        // parent is then not a ZOrderRecyclerView (including null), selection is simply skipped.
        holder.itemView.post {
            val recyclerView = holder.itemView.parent
            if (recyclerView is ZOrderRecyclerView) {
                recyclerView.setSelectItem(holder.absoluteAdapterPosition)
            }
        }
        holder.adapter.setItems(item.data.list)
        // The whole item list is swapped with no diff, so a full refresh is the only way to keep
        // the nested list in step.
        holder.adapter.notifyDataSetChanged()

    }

    /**
     * Inner so the registered item binder can reach mFlowTopListener; everything here is built
     * once per holder and reused across rebinds.
     */
    inner class ViewHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView =
            view.findViewById(R.id.taskListRv)
        val adapter = MultiTypeAdapter()
        private val layoutManager: XLinearLayoutManager

        init {
            layoutManager = XLinearLayoutManager(view.context).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            recyclerView.layoutManager = layoutManager
            adapter.register(
                HomeTask.DataBean.ListBean::class.java,
                HomeTaskItemBinder(viewType, 0, mFlowTopListener)
            )
            recyclerView.adapter = adapter

        }
    }

}
