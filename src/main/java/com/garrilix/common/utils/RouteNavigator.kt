package com.garrilix.common.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.app.AppConstants

object RouteNavigator {
    /**
     * Bundle defaults to null so callers with no extras can pass only the path.
     */
    fun navigate(path: String, bundle: Bundle? = null) {
        // The green channel skips ARouter's interceptor service, as in NavigationHelper: the app
        // declares no interceptors and a JVM run never finds that service.
        ARouter.getInstance().build(path).with(bundle).greenChannel().navigation(AppConstants.appContext)
    }
}
