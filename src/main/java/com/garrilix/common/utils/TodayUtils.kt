package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.KvStore

/** Today's date as the app counts days: Beijing time. */
object TodayUtils {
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
