package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.app.AppConstants

/** Opens a screen by its ARouter path. */
object NavigationHelper {
    fun navigate(path: String) {
        // The app declares no interceptors; the green channel also skips ARouter's interceptor
        // service, which a JVM run never finds (see AppRoutes).
        ARouter.getInstance().build(path).greenChannel().navigation(AppConstants.appContext)
    }
}
