package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.RankBean

/** The ranking rows below the first three: place, name and levels passed (type 0) or money won. */
class RankAdapter : BaseQuickAdapter<RankBean.Result.RankItemBean, BaseViewHolder>(R.layout.item_rank) {

    var rankType = 0

    fun submitList(list: List<RankBean.Result.RankItemBean>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: RankBean.Result.RankItemBean) {
        holder.setText(R.id.tv_rank, item.rank.toString())
        holder.setText(R.id.tv_name, item.uname ?: "")
        holder.setText(R.id.tv_score, if (rankType == 0) item.guan ?: "" else "${item.gold ?: ""}元")
    }
}
