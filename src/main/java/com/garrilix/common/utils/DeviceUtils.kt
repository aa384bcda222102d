package com.garrilix.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.garrilix.common.app.AppConstants

/** What the device offers. */
object DeviceUtils {

    /** The one-pass phone check needs a ready SIM card. */
    @JvmStatic
    fun canUsePhoneAuth(): Boolean {
        val telephony = AppConstants.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        return telephony.simState == TelephonyManager.SIM_STATE_READY
    }
}
