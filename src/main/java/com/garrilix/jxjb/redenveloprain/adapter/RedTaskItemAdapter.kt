package com.garrilix.jxjb.redenveloprain.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.Renwu
import com.garrilix.walk.R

/**
 * The red-envelope rain's tasks: title, what the task gives, and its action by status ("0" to do,
 * "1" reward due, "2" taken); the guide shows on the task the page points at.
 */
class RedTaskItemAdapter : BaseQuickAdapter<Renwu, BaseViewHolder>(R.layout.item_red_envelop_rain_task) {

    override fun convert(holder: BaseViewHolder, item: Renwu) {
        holder.setText(R.id.item_title_tv, item.title)
        holder.setText(R.id.item_desc_tv, item.desc)
        holder.setText(
            R.id.item_action_tv, when (item.status) {
                "1" -> "领取"
                "2" -> "已完成"
                else -> "去完成"
            }
        )
        holder.getView<View>(R.id.item_action_tv).isEnabled = item.status != "2"
        holder.setGone(R.id.item_guide_iv, !item.isShowGuide)
    }
}
