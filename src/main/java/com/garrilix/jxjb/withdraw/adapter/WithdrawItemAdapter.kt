/*
 * Binds withdraw amounts into grid cells and keeps one selected position. A cell counts as
 * selected when its layout position equals that position, so select redraws every cell.
 */
package com.garrilix.jxjb.withdraw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.WithdrawPageBean
import com.garrilix.common.utils.FormatUtils
import com.garrilix.walk.R

/** The withdraw page's amounts: each with the sign-in days it needs; one of them is selected. */
class WithdrawItemAdapter : BaseQuickAdapter<WithdrawPageBean.Item, BaseViewHolder>(R.layout.item_withdraw_amount) {

    /**
     * -1 means nothing is selected, and only select can change it.
     */
    var selectedPosition = -1
        private set

    fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Null for -1 or for a position past the current data, because getOrNull checks the range.
     */
    fun getSelected(): WithdrawPageBean.Item? = data.getOrNull(selectedPosition)

    override fun convert(holder: BaseViewHolder, item: WithdrawPageBean.Item) {
        holder.setText(R.id.item_money_tv, FormatUtils.formatNumTwoAuto(item.money) + "元")
        holder.setText(R.id.item_days_tv, if (item.can) "可提现" else "签到${item.need_days}天可提")
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
