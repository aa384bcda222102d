package com.garrilix.walk.home.activity

import android.content.ComponentName
import android.content.Intent
import com.today.step.lib.TodayStepService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the walk home screen as the login page opens it ([withdrawWay] is the login's
 * newer_red_packet_withdraw_way: 1 WeChat or skipped, 2 Alipay). The step page binds the step
 * service, which Robolectric connects only to a binder it was given, so the running service's binder
 * is handed over first, as Android would. Sign in first (StubServer().startWithUser()); wait for the
 * tab list with waitFor { }.
 */
fun startHome(withdrawWay: Int = 1): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    val binder = Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), binder)
    val intent = Intent(app, HomeActivity::class.java).putExtra("newer_red_packet_withdraw_way", withdrawWay)
    return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
}
