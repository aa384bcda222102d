/*
 * Binds each TaskEntity into a check-in row with an icon chosen by taskType, the title, the streak
 * count and a check-in button. The button's look depends on whether dayCheck equals today's
 * "MM.dd" string. Each row also hosts a nested RecyclerView, fed by ToolTaskItemDayAdapter with
 * the task's per-day items.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.mvvm.room.entity.TaskEntity
import com.bramelix.xsjb.R
import unnamed.DateFormatUtils

/**
 * 任务适配器
 */
class ToolTaskItemAdapter : BaseQuickAdapter<TaskEntity, BaseViewHolder>(R.layout.tool_task_item_check) {

    /**
     * The icon picked in HabitAddDialog: 0 left, 1 center; any other value falls back to the right
     * icon.
     */
    private fun getCheckIcon(type: Int): Int {
        return when (type) {
            0 -> R.mipmap.icon_xgone_selected
            1 -> R.mipmap.icon_xgthree_selected
            else -> R.mipmap.icon_xgtwo_selected
        }
    }

    /**
     * Computed on each read, as "MM.dd" (e.g. 03.05). dayCheck must use the same
     * format for the check-in tests below to match.
     */
    private val todayDate get() = DateFormatUtils.format(System.currentTimeMillis(), "MM.dd")

    override fun convert(holder: BaseViewHolder, item: TaskEntity) {
        // A fresh day adapter is built on every bind, so a recycled row never keeps the previous
        // task's day list.
        val adapter = ToolTaskItemDayAdapter()
        holder.getView<RecyclerView>(R.id.checkDayRv).adapter = adapter
        adapter.setList(item.items)

        //图片
        holder.getView<ImageView>(R.id.pic_iv).setImageResource(getCheckIcon(item.taskType))

        //打卡主要数据展示
        holder.getView<TextView>(R.id.title_tv).text = item.title
        // progress is shown as a day count, e.g. 12 gives "已坚持12天".
        holder.getView<TextView>(R.id.desc_tv).text = "已坚持${item.progress}天"

        //打卡按钮
        holder.getView<ShapeTextView>(R.id.clock_tv).apply {
            // The same dayCheck == todayDate test picks the label, text color, background and
            // enabled state below, and todayDate is re-read for each of those tests.
            this.text = if (item.dayCheck == todayDate) {
                "已打卡"
            } else {
                "打卡"
            }

            this.setTextColor(if (item.dayCheck == todayDate) {
                Color.parseColor("#74D9BB")
            } else {
                Color.WHITE
            })

            shapeDrawableBuilder.setSolidColor(
                if (item.dayCheck == todayDate) {
                    Color.parseColor("#3823CD9B")
                } else {
                    Color.parseColor("#23D6A8")
                }
            ).intoBackground()
            // Once the task is checked today the button is disabled, so it takes no clicks until
            // the date string changes.
            this.isEnabled = item.dayCheck != todayDate
        }


    }
}
