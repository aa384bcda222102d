package com.garrilix.common.app

import android.content.Context
import android.os.Build

object AppConstants {
    lateinit var application: App

    val appContext: Context
        get() = application

    /** The Huawei build shows its own set of home pages. */
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
}
