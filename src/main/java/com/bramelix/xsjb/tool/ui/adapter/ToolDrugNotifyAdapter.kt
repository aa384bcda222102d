/*
 * Binds each DrugEntity to one notify row, putting drugNum and drugTime into their text views and
 * selecting the switch image only when dose equals 1.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.mvvm.room.entity.DrugEntity
import com.bramelix.xsjb.R

class ToolDrugNotifyAdapter : BaseQuickAdapter<DrugEntity, BaseViewHolder>(R.layout.tool_item_drug_notify) {

    override fun convert(helper: BaseViewHolder, item: DrugEntity) {
        helper.run {
            setText(R.id.numTv, item.drugNum)
            setText(R.id.timeTv, item.drugTime)
            getView<ImageView>(R.id.switchIv).isSelected = item.dose == 1
        }
    }
}
