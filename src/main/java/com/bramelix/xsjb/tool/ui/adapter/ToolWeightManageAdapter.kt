/*
 * Lists WeightRecord entries, showing the time, a gain or loss label, the change and the current
 * weight with an arrow icon.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bramelix.xsjb.R
import unnamed.WeightRecord

class ToolWeightManageAdapter : BaseQuickAdapter<WeightRecord, BaseViewHolder>(R.layout.tool_item_weight_manage) {
    override fun convert(holder: BaseViewHolder, item: WeightRecord) {
        holder.setText(R.id.time_tv, item.recordTime)
        holder.setText(R.id.weight_status_tv, if (item.type == 1) "增重" else "减重")
        // Formats with the default locale to one decimal place, e.g. 2.34 gives "2.3".
        holder.setText(R.id.weight_diff_tv, String.format("%.1f", item.diff))
        holder.setText(R.id.cur_weight_tv, "${item.weight}kg")
        // The label above tests type == 1, while this arrow tests type == 0: 0 shows icon_xia and
        // any other value shows icon_shang.
        holder.getView<TextView>(R.id.weight_diff_tv).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (item.type == 0) R.mipmap.icon_xia else R.mipmap.icon_shang, 0
        )
    }
}
