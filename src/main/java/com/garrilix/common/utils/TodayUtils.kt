package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Today's date as the app counts days: Beijing time. */
object TodayUtils {
    /**
     * True while fewer than [minutes] minutes have passed since the last time it gave false; a
     * false answer starts the next interval.
     */
    @JvmStatic
    fun check(minutes: Int): Boolean {
        val now = System.currentTimeMillis()
        val last = unnamed.KvStore.getLong("today_utils_check_time", 0L)
        if (last > 0 && now - last < minutes * 60_000L) return true
        unnamed.KvStore.putLong("today_utils_check_time", now)
        return false
    }

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getCurrentDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return format.format(Date())
    }
}
