package com.garrilix.common.utils

/** Mainland mobile numbers: 11 digits starting with 1 and a network digit 3 to 9. */
object PhoneUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && MOBILE.matches(phone.trim())

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = isPhoneNumber(phone)
}
