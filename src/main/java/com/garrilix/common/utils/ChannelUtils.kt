package com.garrilix.common.utils

import android.os.Build

/** Which phone maker's app store this device has, told by its maker. */
object ChannelUtils {
    private fun maker(): String = (Build.MANUFACTURER ?: "").lowercase()

    fun isXiaomi(): Boolean = maker() == "xiaomi" || maker() == "redmi"

    fun isHuawei(): Boolean = maker() == "huawei" || maker() == "honor"

    fun isOppo(): Boolean = maker() == "oppo" || maker() == "realme" || maker() == "oneplus"

    fun isVivo(): Boolean = maker() == "vivo" || maker() == "iqoo"
}
