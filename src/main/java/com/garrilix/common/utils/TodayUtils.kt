package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.KvStore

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

    @JvmStatic
    fun getToday(): String = getCurrentDate()

    /** The date key that each daily flag stores its day under. */
    private val dayKeys = mapOf(36 to "KEY_XXL_STEP_DATE")

    /** Whether daily flag id was already set today (its key holds today's date). */
    @JvmStatic
    fun checkDone(id: Int): Boolean =
        KvStore.getString(dayKeys[id] ?: "KEY_TODAY_$id", "") == getToday()
}
