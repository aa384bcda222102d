package com.garrilix.common.utils.calendarutil

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One calendar event per custom alert, at its "HH:mm" alertTime. With repeat days (Calendar day
 * numbers joined by "、", e.g. "2、4") the event repeats weekly on those days; with "0" or none it
 * is a single event at the next time the clock shows alertTime. The event id is kept in the
 * alert's eventId.
 */
class CalendarCustomNotifyUtil(val activity: Activity, val alertEntity: CustomAlertEntity) {

    // Calendar.SUNDAY = 1 … Calendar.SATURDAY = 7, as RRULE day names
    private val ruleDays = mapOf(
        Calendar.SUNDAY to "SU",
        Calendar.MONDAY to "MO",
        Calendar.TUESDAY to "TU",
        Calendar.WEDNESDAY to "WE",
        Calendar.THURSDAY to "TH",
        Calendar.FRIDAY to "FR",
        Calendar.SATURDAY to "SA"
    )

    /**
     * Replaces the alert's event with one for its current time and days. showTips 是否展示提示toast
     */
    fun addCalendarEvent(showTips: Boolean) {
        GlobalScope.launch {
            removeEvent()
            val repeatDays = alertEntity.repeatDayNumbers.split("、")
                .filter { !TextUtils.isEmpty(it) && it != "0" }
                .map { it.toInt() }
            val rRule = if (repeatDays.isEmpty()) "" else
                "FREQ=WEEKLY;BYDAY=" + repeatDays.joinToString(",") { ruleDays.getValue(it) }
            val eventId = CalendarHelper.insertCalendarEvent(
                activity, alertEntity.title, alertEntity.alertTime, nextStartMillis(repeatDays), 0, rRule
            )
            alertEntity.eventId = eventId
            DatabaseManager.getDatabase().customAlertDao().updateEventId(alertEntity.id, eventId)
            if (eventId >= 0 && showTips) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("提醒设置成功！")
                }
            }
        }
    }

    /**
     * Removes the alert's event. showTips 是否展示提示toast
     */
    fun deleteCalendarEvent(showTips: Boolean) {
        GlobalScope.launch {
            val deleted = removeEvent()
            DatabaseManager.getDatabase().customAlertDao().updateEventId(alertEntity.id, -1)
            if (deleted > 0 && showTips) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("提醒删除成功！")
                }
            }
        }
    }

    private fun removeEvent(): Int {
        val deleted = if (alertEntity.eventId >= 0) {
            CalendarHelper.deleteCalendarEvent(activity, alertEntity.eventId)
        } else {
            CalendarHelper.deleteCalendarEvent(activity, alertEntity.title, alertEntity.alertTime)
        }
        alertEntity.eventId = -1
        return deleted
    }

    /**
     * The first moment after now at alertTime on one of the days (any day when there are none).
     */
    private fun nextStartMillis(repeatDays: List<Int>): Long {
        val split = alertEntity.alertTime.split(":")
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = split[0].toInt()
        calendar[Calendar.MINUTE] = split[1].toInt()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Today and the next seven days hold every weekday once after now
        for (day in 0..7) {
            if (calendar.timeInMillis > now
                && (repeatDays.isEmpty() || calendar[Calendar.DAY_OF_WEEK] in repeatDays)
            ) {
                break
            }
            calendar.add(Calendar.DATE, 1)
        }
        return calendar.timeInMillis
    }
}
