package com.garrilix.common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/** Number texts for steps, distances and calories. */
object FormatUtils {

    private fun pattern(pattern: String) = DecimalFormat(pattern).apply { roundingMode = RoundingMode.HALF_UP }

    /** Two decimals, e.g. 1.2 gives "1.20". */
    @JvmStatic
    fun format(value: Double): String = pattern("0.00").format(value)

    /** Kilometres with two decimals, e.g. 3.456 gives "3.46". */
    @JvmStatic
    fun formatDistance(km: Number): String = pattern("0.00").format(km.toDouble())

    /** Kilocalories with one decimal, e.g. 37.29 gives "37.3". */
    @JvmStatic
    fun formatCalories(kcal: Number): String = pattern("0.0").format(kcal.toDouble())

    /** Up to two decimals, trailing zeros dropped, e.g. 2.50 gives "2.5" and 3.0 gives "3". */
    @JvmStatic
    fun formatNumTwoAuto(value: Double): String = pattern("0.##").format(value)

    /** Two decimals, e.g. 0.6 gives "0.60". */
    @JvmStatic
    fun formatNumber(value: Number): String = pattern("0.00").format(value.toDouble())
}
