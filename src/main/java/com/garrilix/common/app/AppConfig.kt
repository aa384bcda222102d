package com.garrilix.common.app

/** The app's build facts and the flag that it is leaving for another app (WeChat, Alipay, the captcha). */
object AppConfig {

    /** The app id the one-pass login and the WeChat SDK know the app by. */
    @JvmField
    var appId: String = "YOUR_APP_ID"

    /** Set before another app opens, so the return is not taken for a fresh start. */
    private var openThirdParty = false

    @JvmStatic
    fun setOpenThirdParty(open: Boolean) {
        openThirdParty = open
    }

    @JvmStatic
    fun isOpenThirdParty(): Boolean = openThirdParty

    /** A debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean = AppConstants.application.isDebug
}
