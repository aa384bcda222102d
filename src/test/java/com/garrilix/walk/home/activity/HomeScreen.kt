package com.garrilix.walk.home.activity

import android.content.ComponentName
import android.content.Intent
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.today.step.lib.TodayStepService
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the walk home screen as the login page opens it ([withdrawWay] is the login's
 * newer_red_packet_withdraw_way: 1 WeChat or skipped, 2 Alipay). The step page binds the step
 * service, which Robolectric connects only to a binder it was given, so the running service's binder
 * is handed over first, as Android would. Sign in first (StubServer().startWithUser()); wait for the
 * tab list with waitFor { }. A home screen started before it is closed first: its pages would
 * still hear the events and answer them twice.
 */
fun startHome(withdrawWay: Int = 1): HomeActivity {
    lastHome?.let { old ->
        runCatching { old.pause().stop().destroy() }
        // a page whose destroy did not run (it threw on the way) would still hear them
        old.get().supportFragmentManager.fragments.forEach { EventBus.getDefault().unregister(it) }
    }
    val app = RuntimeEnvironment.getApplication()
    val binder = Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), binder)
    val intent = Intent(app, HomeActivity::class.java).putExtra("newer_red_packet_withdraw_way", withdrawWay)
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { lastHome = it }.get()
}

/** Starts the home screen and opens its step tab once the server's tab list holds it. */
fun openStepTab(): HomeActivity {
    val home = startHome()
    waitFor { home.getTabIds().takeIf { HomeViewPageEvent.HOME_MAIN_PAGE in it } }
    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
    return home
}

private var lastHome: ActivityController<HomeActivity>? = null
