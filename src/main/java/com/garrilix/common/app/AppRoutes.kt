package com.garrilix.common.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.weldeza.home.health.activity.HomeSplashActivity
import com.weldeza.home.health.activity.ToolGuideActivity
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity

/**
 * The table of the @Route activities in the build. ARouter finds its generated tables by scanning
 * the APK's dex files, which a JVM run has none of, so the app hands them over itself.
 */
object AppRoutes {
    private val routes = mapOf(
        "/library_mvvm/HomeSplashActivity" to HomeSplashActivity::class.java,
        "/library_mvvm/ToolGuideActivity" to ToolGuideActivity::class.java,
        "/library_mvvm/ToolHuaWeiMainActivity" to ToolHuaWeiMainActivity::class.java,
        "/b_walk_feed/NewWithDrawActivity" to WithdrawActivity::class.java,
        "/b_common/WebActivity" to WebActivity::class.java,
        "/b_walk_feed/NewWithDrawDataActivity" to NewWithDrawDataActivity::class.java,
        "/b_walk_feed/MessageAuthActivity" to MessageAuthActivity::class.java,
    )

    fun register() {
        // ARouter's own services (autowired injection) live in its generated group "arouter".
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { (path, type) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, type, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
