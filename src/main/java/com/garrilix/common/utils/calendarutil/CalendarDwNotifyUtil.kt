/*
 * Schedules a daily drink-water reminder as calendar events for the next 30 days at notifyTime,
 * and removes them again. Events are matched by the fixed title plus notifyTime, so add and close
 * act on the same set. Work runs in GlobalScope coroutines, and toasts are posted back on the main
 * thread.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import android.util.Log
import com.garrilix.common.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateFormatUtils

/**
 * notifyTime must have hours at characters 0-1 and minutes at 3-4, e.g. "08:30" gives hour 8 and
 * minute 30.
 */
class CalendarDwNotifyUtil(val activity: Activity, val notifyTime: String, type: Int){

    // 日历事件标题，用以查找和更新提醒
    private val waterTip = "小时计步提醒您该喝水啦~"

    //    设置提醒
    fun addCalenderIfPermitted(showTips: Boolean){
        // Without permission nothing happens and no tip is shown.
        if(CalendarHelper.hasCalendarPermission(activity)) {
            addCalender(showTips)
        }
    }

    //    关闭提醒
    fun closeCalender(showTips: Boolean){
        GlobalScope.launch {
            CalendarHelper.deleteCalendarEvent(activity, waterTip, notifyTime)
            // The event lookup after deleting confirms the removal before the success toast is
            // shown.
            if(CalendarHelper.hasCalendarPermission(activity.applicationContext) && !CalendarHelper.hasCalendarEvent(activity.applicationContext,
                    waterTip, notifyTime) && showTips){
                withContext(Dispatchers.Main) {
                    ToastUtils.show("提醒删除成功！")
                }
            }
        }
    }

    //    设置提醒
    fun addCalender(showTips: Boolean) {
        GlobalScope.launch {
            // Deleting first keeps repeated calls from stacking duplicate events for the same
            // time.
            CalendarHelper.deleteCalendarEvent(activity, waterTip, notifyTime)
            val daylist = DateFormatUtils.format(
                System.currentTimeMillis(),
                "yyyyMMdd"
            )
            // Each day string comes from adding the index to the integer form of today's yyyyMMdd.
            val daysList = arrayOfNulls<String>(30)
            val res = daylist.toInt()
            for ((index, daysListItem) in daysList.withIndex()) {
                daysList[index] = (res + index).toString()
            }
            Log.d("添加了11", "")
            for ((index, daysListItem) in daysList.withIndex()) {
                val time = daysListItem?.let { item ->
                    toTimeMillis(item.substring(0,4).toInt(),
                        item.substring(4,6).toInt()-1,
                        item.substring(6,8).toInt(), notifyTime.substring(0,2).toInt(), notifyTime.substring(3,5).toInt())
                }
                CalendarHelper.insertCalendarEvent(
                    activity,
                    waterTip,
                    notifyTime,
                    time?:0L,
                    0,
                    ""
                )
            }
            // The toast appears only if a matching event is found after insertion.
            if(CalendarHelper.hasCalendarEvent(activity.applicationContext,
                    waterTip, notifyTime) && showTips){
                withContext(Dispatchers.Main) {
                    ToastUtils.show("喝水提醒设置成功！")
                }
            }
        }
    }

    fun toTimeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // Calendar.MONTH counts from zero, so callers pass the month minus one.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // Zeroing seconds and milliseconds puts each event exactly on the minute.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
