package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.calendarutil.CalendarHelper
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/** The daily sign-in reminder in the system calendar: one event repeating each day at 8:00. */
class SignCalendarUtils {

    /**
     * Adds the reminder unless it is there, and posts CalendarRemindEvent telling whether it is
     * there now. Without the calendar permission it only asks for it under [requestCode].
     */
    fun addToCalendar(requestCode: Int, activity: Activity?, showTips: Boolean) {
        activity ?: return
        if (!CalendarHelper.hasCalendarPermission(activity)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                requestCode
            )
            return
        }
        if (!checker.isAdded(activity)) {
            val start = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            CalendarHelper.insertCalendarEvent(activity, TITLE, DESCRIPTION, start.timeInMillis, 0, "FREQ=DAILY")
        }
        EventBus.getDefault().post(CalendarRemindEvent(checker.isAdded(activity)))
    }

    class Checker {
        /** True when the reminder is in the calendar (false without the permission). */
        fun isAdded(activity: Activity?): Boolean =
            activity != null && CalendarHelper.hasCalendarEvent(activity, TITLE, DESCRIPTION)
    }

    companion object {
        private const val TITLE = "签到提醒"
        private const val DESCRIPTION = "今日签到领现金"

        @JvmField
        val checker = Checker()
    }
}
