/*
 * Renders one task's per-day check-in strip: each TaskEntity.TaskItem becomes a cell, and
 * ToolTaskItemAdapter creates a new instance of this adapter for every task row it binds.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.mvvm.room.entity.TaskEntity
import com.bramelix.xsjb.R

/**
 * 哪一天是否打卡
 */
class ToolTaskItemDayAdapter : BaseQuickAdapter<TaskEntity.TaskItem, BaseViewHolder>(R.layout.tool_task_item_check_day) {
    /**
     * Each day shows its label and a tick when checked, otherwise a gray oval.
     */
    override fun convert(holder: BaseViewHolder, item: TaskEntity.TaskItem) {
        holder.getView<TextView>(R.id.textTv).text = item.day
        // Both branches pass plain resource ids, so a mipmap and a drawable can share the one
        // ImageView.
        holder.getView<ImageView>(R.id.icon).setImageResource(
            if (item.checked) {
                R.mipmap.icon_dagou
            } else {
                R.drawable.tool_icon_oval_gray
            }
        )
    }
}
