/*
 * Fills each task row from its bean. A missing title shows as empty and a missing reward shows as
 * 0.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** The game tasks: title, money and a button that reads "去完成", "领取" or "已领取" by status. */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tv_task_title, item.title ?: "")
        holder.setText(R.id.tv_task_red, "+${item.red ?: "0"}元")
        holder.setText(
            R.id.stv_btn, when (item.status) {
                0 -> "去完成"
                1 -> "领取"
                else -> "已领取"
            }
        )
        // Only status 2 disables the button, so statuses 0 and 1 can still be clicked.
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
