/*
 * Schedules a daily calendar reminder with a fixed title at the time in notifyTime, or removes it,
 * through CalendarHelper. addCalender first runs the delete for this title and time, then builds
 * keepDay dates starting today, turns each into epoch millis with toMillis and inserts one event
 * per date. Both public operations run in GlobalScope coroutines and switch to the main dispatcher
 * only to show a toast after CalendarHelper confirms the result.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import com.garrilix.common.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateFormatUtils

class CalendarDrugNotifyUtil (val activity: Activity,val notifyTime: String) {


    private val reminderText = "提醒您该吃药了~"
    /***
     *  直接检查下,在开始使用
     */
    fun addCalenderIfAllowed(keepDay:Int,showTips: Boolean){
        // Without calendar permission nothing is scheduled and no toast is shown.
        if(CalendarHelper.hasCalendarPermission(activity)){
            addCalender(keepDay,showTips)
        }
    }

    /**
     *showTips 是否展示提示toast
     */
    fun closeCalender(showTips: Boolean){
        GlobalScope.launch {
            CalendarHelper.deleteCalendarEvent(activity,reminderText,notifyTime)
            if(CalendarHelper.hasCalendarPermission(activity.applicationContext)){
                // The success toast appears only if no matching event is found after the delete.
                if (!CalendarHelper.hasCalendarEvent(activity.applicationContext,reminderText,notifyTime)){
                    if (showTips){
                        withContext(Dispatchers.Main){
                            ToastUtils.showToast("提醒删除成功！")
                        }
                    }
                }
            }
        }
    }

    /**
     *showTips 是否展示提示toast
     */
    fun addCalender(keepDay: Int, showTips: Boolean){
        GlobalScope.launch {
            CalendarHelper.deleteCalendarEvent(activity,reminderText,notifyTime)
            val dateStr = DateFormatUtils.format(System.currentTimeMillis(), "yyyyMMdd")
            // Index 0 is today's date and index n is n days from now; a keepDay of 0 gives empty
            // arrays, so nothing is inserted.
            val startDateList = Array(keepDay) {
                if (it == 0) {
                    dateStr.toInt().toString()
                } else {
                    DateFormatUtils.format(Calendar.getInstance().apply { add(Calendar.DATE, it) }.timeInMillis, "yyyyMMdd")
                }
            }
            val eventMillisList = Array<Long?>(keepDay, { null })
            for (index in startDateList.indices) {
                var eventMillis: Long? = null
                startDateList[index]?.let {
                    val year = it.substring(0, 4).toInt()
                    val month = it.substring(4, 6).toInt() - 1
                    val day = it.substring(6, 8).toInt()
                    // notifyTime is read by position: characters 0–1 give the hour and 3–4 the
                    // minute, so "08:30" gives 8 and 30.
                    val hour = notifyTime.substring(0, 2).toInt()
                    val min = notifyTime.substring(3, 5).toInt()
                    eventMillis = toMillis(year, month, day, hour, min)
                }
                eventMillisList[index] = eventMillis
            }

            for (index in eventMillisList.indices) {
                eventMillisList[index]?.let {
                    CalendarHelper.insertCalendarEvent(activity, reminderText , notifyTime, it,0,"")
                }
            }
            // The success toast depends on a follow-up lookup, not on the insert calls.
            if (CalendarHelper.hasCalendarEvent(activity.applicationContext,reminderText,notifyTime)){
                if (showTips){
                    withContext(Dispatchers.Main){
                        ToastUtils.showToast("吃药提醒设置成功！")
                    }
                }
            }

        }
    }


    /**
     * month is zero-based, as Calendar expects. Seconds and milliseconds are cleared so each event
     * falls exactly on the minute, in the default time zone.
     */
    fun toMillis(year:Int,month:Int,day:Int,hour:Int,minute:Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
