package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCharsBean

/**
 * The 81 cells of the 9x9 crossword board. A cell with id -1 belongs to no idiom and stays empty;
 * a blank cell shows the character put in it, red while it is wrong, green once it is right.
 */
class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.item_answer_idiom) {

    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        val cell = holder.getView<TextView>(R.id.tv_idiom)
        if (item.id == -1) {
            cell.visibility = View.INVISIBLE
            return
        }
        cell.visibility = View.VISIBLE
        cell.text = item.idiom ?: ""
        cell.isSelected = item.isSelect
        when {
            !item.isSpace -> cell.setTextColor(Color.BLACK)
            item.isComplete -> cell.setTextColor(Color.parseColor("#45D225"))
            else -> cell.setTextColor(Color.RED)
        }
        cell.setBackgroundColor(
            when {
                item.isDisIdiom -> Color.LTGRAY
                item.isSpace && item.isSelect -> Color.parseColor("#FFD27F")
                item.isSpace -> Color.parseColor("#FFF0D0")
                else -> Color.WHITE
            }
        )
    }
}
