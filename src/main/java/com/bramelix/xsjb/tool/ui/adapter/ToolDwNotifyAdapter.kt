/*
 * Binds each WaterEntity to one notify row, showing amountText and timeText and selecting the
 * switch image only when cupCount equals 1; any other count leaves it unselected.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.mvvm.room.entity.WaterEntity
import com.bramelix.xsjb.R

class ToolDwNotifyAdapter : BaseQuickAdapter<WaterEntity, BaseViewHolder>(R.layout.tool_item_dw_notify) {

    override fun convert(helper: BaseViewHolder, item: WaterEntity) {
        helper.run {
            setText(R.id.numTv, item.amountText)
            setText(R.id.timeTv, item.timeText)
            getView<ImageView>(R.id.switchIv).isSelected = item.cupCount == 1
        }
    }
}
