package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.application = this
        registerActivityLifecycleCallbacks(ActivityLauncherHelper.getInstance())
        MMKV.initialize(this)
        ARouter.init(this)
        AppRoutes.register()
    }
}
