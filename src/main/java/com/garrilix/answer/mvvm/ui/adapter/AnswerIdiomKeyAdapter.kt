package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.AnswerKeyBean

/** The character keys under the board; a key put into a cell is hidden until the cell is cleared. */
class AnswerIdiomKeyAdapter : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        val key = holder.getView<TextView>(R.id.tv_key)
        key.text = item.answer_str
        key.visibility = if (item.isHide) View.INVISIBLE else View.VISIBLE
        key.isEnabled = item.isKeyEnable
        holder.setGone(R.id.iv_key_guide, !item.isShowGuide)
    }
}
