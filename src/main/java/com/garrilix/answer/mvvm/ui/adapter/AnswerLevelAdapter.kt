package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.QuestionIdiomBean

/** The challenge's levels; the current one (gkStatus 2) is marked, a level with a withdraw shows its note. */
class AnswerLevelAdapter : BaseQuickAdapter<QuestionIdiomBean.GkList, BaseViewHolder>(R.layout.item_answer_level) {

    override fun convert(holder: BaseViewHolder, item: QuestionIdiomBean.GkList) {
        val level = holder.getView<TextView>(R.id.tv_level)
        level.text = item.gkNum.toString()
        level.setTextColor(if (item.gkStatus == 2) Color.RED else Color.DKGRAY)
        holder.setText(R.id.tv_level_msg, item.withdraMsg ?: "")
    }
}
