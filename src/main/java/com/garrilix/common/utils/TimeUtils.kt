/*
 * Formats second counts as countdown and duration text. It also gives a current time in seconds
 * that advances with the monotonic elapsedRealtime clock from a wall-clock reading taken at
 * initialization, so later device clock changes do not shift it. currentSecondOfDay builds on that
 * value. Each formatter treats null or negative input as zero, each with its own zero text.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import android.util.Log
import java.util.Calendar

object TimeUtils {
    /**
     * The wall-clock second and elapsedRealtime are read together when the object initializes, and
     * currentTimeSeconds adds the elapsed difference to this base.
     */
    private var startTimeSeconds = System.currentTimeMillis() / 1000
    private var startElapsedRealtime = SystemClock.elapsedRealtime()
    private val timeoutLocal = ThreadLocal<Any>()

    @JvmStatic
    fun formatTimeLeft(secondsLeft: Long?): String {
        var leftHours = ""
        var leftMinutes = ""
        if (secondsLeft == null || secondsLeft < 0) {
            leftHours = "0分钟后"
        } else {
            val hours = secondsLeft / 3600
            if (hours > 0) {
                leftHours = "$hours" + "小时"
            }
            var minutes = (secondsLeft % 3600) / 60
            val rest = (secondsLeft % 3600) % 60
            // A leftover under one minute rounds up to a full minute. For example, 3630 gives
            // 1小时1分钟后 and 45 gives 1分钟后, while exactly 3600 gives 1小时后 and 0 gives only 后.
            if (minutes <= 0 && rest > 0) {
                minutes = 1L
            }
            if (minutes > 0) {
                leftMinutes = "$minutes" + "分钟"
            }
            leftHours += "$leftMinutes" + "后"
        }
        return leftHours
    }

    @JvmStatic
    fun currentSecondOfDay(): Long {
        val dataLong = currentTimeSeconds()
        val instance = Calendar.getInstance()
        // Calendar applies the default time zone, so the fields are local time; 09:05:07 gives
        // 9*3600 + 5*60 + 7 = 32707.
        instance.timeInMillis = dataLong * 1000
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        val second = instance[Calendar.SECOND]
        Log.d("当前时分秒", "${hour}  ${minute}  ${second}")
        return (hour * 60 * 60 + minute * 60 + second).toLong()
    }

    @JvmStatic
    fun currentTimeSeconds(): Long {
        // Integer division drops partial seconds of elapsed time.
        val n = (SystemClock.elapsedRealtime() - startElapsedRealtime) / 1000
        return n + startTimeSeconds
    }

    @JvmStatic
    fun formatDaysHms(timeSeconds: Long?): String {
        return if (timeSeconds == null || timeSeconds < 0) {
            "0天00:00:00"
        } else {
            // For example, 90061 gives 1天01:01:01; the day count is not padded.
            val day = timeSeconds / 86400
            val hour = (timeSeconds % 86400) / 3600
            val h = if (hour <= 9) "0$hour" else hour.toString() + ""
            val minute = (timeSeconds % 86400 % 3600) / 60
            val m = if (minute <= 9) "0$minute" else minute.toString() + ""
            val second = (timeSeconds % 86400 % 3600) % 60
            val s = if (second <= 9) "0$second" else second.toString() + ""
            "$day" + "天" + "$h:$m:$s"
        }
    }

    @JvmStatic
    fun formatHms(timeSeconds: Long?): String {
        return if (timeSeconds == null || timeSeconds < 0) {
            "00:00:00"
        } else {
            // Hours are not capped at a day, so 90061 gives 25:01:01.
            val hour = timeSeconds / 3600
            val h = if (hour <= 9) "0$hour" else hour.toString() + ""
            val minute = (timeSeconds % 3600) / 60
            val m = if (minute <= 9) "0$minute" else minute.toString() + ""
            val second = (timeSeconds % 3600) % 60
            val s = if (second <= 9) "0$second" else second.toString() + ""
            "$h:$m:$s"
        }
    }

    @JvmStatic
    fun formatDurationText(timeSeconds: Long?): String {
        return if (timeSeconds == null || timeSeconds < 0) {
            "0天0时0分0秒"
        } else {
            // No field is padded, so 90061 gives 1天1时1分1秒.
            val day = timeSeconds / 86400
            val hour = (timeSeconds % 86400) / 3600
            val minute = (timeSeconds % 86400 % 3600) / 60
            val second = (timeSeconds % 86400 % 3600) % 60
            "$day" + "天" + "$hour" + "时" + "$minute" + "分" + "$second" + "秒"
        }
    }

    @JvmStatic
    fun formatMinutesSeconds(timeSeconds: Long?): String {
        return if (timeSeconds == null || timeSeconds < 0) {
            "00:00"
        } else {
            // Minutes are not capped at an hour, so 3725 gives 62:05.
            val minute = timeSeconds / 60
            val m = if (minute <= 9) "0$minute" else minute.toString() + ""
            val second = timeSeconds % 60
            val s = if (second <= 9) "0$second" else second.toString() + ""
            "$m:$s"
        }
    }

    /** A time field such as "05" as a number; text that is not a number counts as 0. */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /** The current time in milliseconds. */
    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
