package com.garrilix.walk.utils

import java.util.Locale

/** Countdown texts of the walk screens. */
object TimeUtils {

    /** Milliseconds as HH:mm:ss, negative values as 00:00:00. */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val seconds = if (millis < 0) 0 else millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
