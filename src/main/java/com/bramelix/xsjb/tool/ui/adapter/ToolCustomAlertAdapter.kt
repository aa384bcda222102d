/*
 * Shows each custom alert row and, for alerts switched on, the time left until the next reminder.
 * Repeat days use Calendar's DAY_OF_WEEK numbering. The loop turns them into whole days ahead;
 * that count plus the alert's second of day, minus the current second of day, gives the seconds
 * shown.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ItemCustomAlertBinding
import java.util.Calendar

class ToolCustomAlertAdapter : BaseQuickAdapter<CustomAlertEntity,
        BaseDataBindingHolder<ItemCustomAlertBinding>>(R.layout.item_custom_alert) {
    override fun convert(holder: BaseDataBindingHolder<ItemCustomAlertBinding>, item: CustomAlertEntity) {
        val binding = holder.dataBinding
        binding?.setEntity(item)
        //设置状态
        binding?.tvSwitchCustomAlert?.isSelected = item.alertSwitch == 1
        if (item.alertSwitch == 1) {
            //重复日期处理
            val calendar = Calendar.getInstance()
            val currentDiffDays = calendar.get(Calendar.DAY_OF_WEEK)//周一的value 为 2
            // Entries are separated by "、". A first entry of "0" or "" means every day.
            // Non-numeric entries make toInt throw. Sorted, as the days dialog lists Sunday (1) last.
            val dayTimeNumbers = item.repeatDayNumbers.split("、").sortedBy { it.toIntOrNull() }
            // Whole days from today until the next alert day; stays 0 when the next alert is today
            // and its time is still ahead.
            var rentDays = 0
            if (dayTimeNumbers.isNotEmpty() && !TextUtils.equals(dayTimeNumbers[0], "0")) {
                // The loop stops at the first entry still ahead, today's counting while its time has
                // not passed.
                for (index in dayTimeNumbers.indices) {
                    if (!TextUtils.isEmpty(dayTimeNumbers[index])) {
                        if (dayTimeNumbers[index].toInt() >= currentDiffDays) {
                            // Example: today Wednesday (4), entries "2、4、6", alert at 28800 s, now
                            // 36000 s. "2" is behind; "4" is today but past, so 7-4+2=5 is kept as
                            // a fallback and the loop goes on; "6" gives 6-4=2 and breaks.
                            if (dayTimeNumbers[index].toInt() == currentDiffDays && TimeUtils.currentSecondOfDay() > item.convertSecond) {
                                //当前时间已过提醒时间: 本周后面的重复日, 没有就下周第一个
                                rentDays = 7 - currentDiffDays + dayTimeNumbers[0].toInt()
                                continue
                            } else {
                                rentDays = dayTimeNumbers[index].toInt() - currentDiffDays//本周剩余天数
                            }
                            break
                        } else if (index == dayTimeNumbers.size - 1 && !TextUtils.isEmpty(dayTimeNumbers[index])) {
                            if (dayTimeNumbers[index].toInt() < currentDiffDays) {
                                //下周
                                rentDays = 7 - currentDiffDays + dayTimeNumbers[0].toInt()
                            }
                        }
                    }
                }
            }
            // split always returns at least one entry, so index 0 exists; a first entry of "0" or
            // empty means daily, moved to tomorrow once today's time has passed.
            if (TextUtils.equals(dayTimeNumbers[0], "0") || TextUtils.isEmpty(dayTimeNumbers[0])) {//无设置的情况下，默认设置成每天
                //当前时间已过提醒时间
                if (TimeUtils.currentSecondOfDay() > item.convertSecond) {
                    rentDays++//提醒放到明天
                }
            }

            val seconds = rentDays * 24 * 60 * 60L + item.convertSecond
            // Example: rentDays 2 gives 172800+28800-36000 = 165600 seconds, that is 46 hours.
            val leftTime = seconds - TimeUtils.currentSecondOfDay()
            binding?.tvRentTime?.text = TimeUtils.formatTimeLeft(leftTime)
        } else {
            binding?.tvRentTime?.text = context.getString(R.string.not_enabled)
        }
        binding?.executePendingBindings()
    }
}
