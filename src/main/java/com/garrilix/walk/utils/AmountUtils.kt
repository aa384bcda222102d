package com.garrilix.walk.utils

/** Gold amounts as the app keeps them in text: whole coins. */
object AmountUtils {
    /** The whole coins in [text]; a decimal is cut to its whole part, anything else is 0. */
    @JvmStatic
    fun parseAmount(text: String?): Long {
        val value = text?.trim() ?: return 0L
        return value.toLongOrNull() ?: value.toDoubleOrNull()?.toLong() ?: 0L
    }

    @JvmStatic
    fun formatAmount(amount: Long): String = amount.toString()
}
