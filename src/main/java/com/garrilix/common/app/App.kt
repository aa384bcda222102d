package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

open class App : Application() {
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

    /** Set while a blocking step (binding, captcha, withdraw) is under way. */
    private var loading: Boolean = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean = loading

    /** A debuggable build: outside services run in their debug mode. */
    val isDebug: Boolean
        get() = (applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
    /** True while a full-screen ad is showing; the reward callback clears it. */
    private var adShowing: Boolean = false

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    fun isAdShowing(): Boolean = adShowing
}
