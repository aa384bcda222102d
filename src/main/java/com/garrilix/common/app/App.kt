package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.application = this
        AppConstants.appContext = this
        registerActivityLifecycleCallbacks(ActivityLauncherHelper.getInstance())
        MMKV.initialize(this)
        ARouter.init(this)
        AppRoutes.register()
    }

    /** Set by the answer popups: false while one is open, true again once it is dismissed. */
    private var popupShowing: Boolean = true

    fun setPopupShowing(showing: Boolean) {
        popupShowing = showing
    }

    fun isPopupShowing(): Boolean = popupShowing

    /** True while a full-screen ad is showing; the reward callback clears it. */
    private var adShowing: Boolean = false

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    fun isAdShowing(): Boolean = adShowing
}
