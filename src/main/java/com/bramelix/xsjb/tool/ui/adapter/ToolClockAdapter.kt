/*
 * Shows each habit clock-in row and handles the clock-in tap. Binding styles the button from
 * status (0 can clock in, anything else is done for today). The tap changes the bound
 * ClockRecordData in place and rebinds the row. It then saves the whole list as JSON and posts it
 * in a ClockListEvent, so the stored list and listeners see the same state.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.JsonUtils
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.widget.ClockRecordView
import org.greenrobot.eventbus.EventBus
import unnamed.ClockListEvent
import unnamed.ClockRecordData
import unnamed.DateFormatUtils
import unnamed.KvStore

class ToolClockAdapter : BaseQuickAdapter<ClockRecordData, BaseViewHolder>(R.layout.tool_item_clock) {

    override fun convert(helper: BaseViewHolder, item: ClockRecordData) {
        val clockTv = helper.getView<TextView>(R.id.clock_tv)
        //是否可打卡
        val drawable = clockTv.background.mutate() as GradientDrawable
        if (item.status == 0) {//可打卡
            drawable.setColor(context.resources.getColor(R.color.color_23D6A8))
            clockTv.setTextColor(context.resources.getColor(R.color.white))
            clockTv.isEnabled = true
        } else {//今日已打卡
            drawable.setColor(context.resources.getColor(R.color.color_23CD9B_alpha))
            clockTv.setTextColor(context.resources.getColor(R.color.color_74D9BB))
            clockTv.isEnabled = false
        }
        clockTv.background = drawable

        helper.setText(R.id.title_tv, item.title)
            .setText(R.id.desc_tv, "已坚持${item.days}天")

        helper.setImageResource(
            R.id.pic_iv, when (item.picType) {
                0 -> R.mipmap.icon_xgone_selected
                1 -> R.mipmap.icon_xgthree_selected
                else -> R.mipmap.icon_xgtwo_selected
            }
        )
        val clockRecordView = helper.getView<ClockRecordView>(R.id.clock_record_view)
        clockRecordView.setData(item.clockRecordList)

        clockTv.setOnClickListener {
            //打卡成功后，修改状态，并保存数据
            item.status = 1
            item.days++
            val today = DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "MM.dd")

            //打卡日期
            item.clockRecordList.forEach {
                // Dates are matched as "MM.dd" text with no year, so only an entry whose date
                // string equals today's in that form is checked.
                if (it.date == today) {
                    it.checked = 1
                }
            }
            // Rebinding runs convert again, which now sees status 1 and disables the button.
            notifyItemChanged(getItemPosition(item))

            val json = JsonUtils.serializedToJson(data)
            KvStore.putString("clockList", json)
            Log.e("dataList", "data:" + JsonUtils.serializedToJson(data))
            EventBus.getDefault().post(ClockListEvent(data))
        }
    }
}
