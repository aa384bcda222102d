package com.garrilix.walk.utils

import com.garrilix.common.utils.FormatUtils

/** Amounts of gold or money as the server sends them (text): read and shown without stray zeros. */
object AmountUtils {

    /** The amount in [text], or 0 when it is empty or not a number. */
    @JvmStatic
    fun parseAmount(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /** Whole amounts without a decimal part, others with at most two decimals: 120, 0.5, 1.25. */
    @JvmStatic
    fun formatAmount(amount: Double): String = FormatUtils.formatNumTwoAuto(amount)

    /** [text] read as an amount and shown as [formatAmount] does. */
    @JvmStatic
    fun format(text: String?): String = formatAmount(parseAmount(text))
}
