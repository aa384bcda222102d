package com.garrilix.common.app

import android.content.Context
import android.os.Build
import unnamed.KvStore
import unnamed.UserManager

object AppConstants {
    lateinit var application: App

    val appContext: Context
        get() = application

    /** The signed-in user. */
    val userManager: UserManager
        get() = UserManager.getInstance()

    /** Added to the step service's count wherever today's steps are shown. */
    @JvmField
    var stepOffset: Int = 0

    /** The Huawei build shows its own set of home pages. */
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    /** A VIP user sees no ads; the flag is kept with the signed-in user. */
    @JvmStatic
    fun isVipUser(): Boolean = KvStore.getBoolean("USER_VIP", false)
}
