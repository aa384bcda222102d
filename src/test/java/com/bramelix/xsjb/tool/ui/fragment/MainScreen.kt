package com.bramelix.xsjb.tool.ui.fragment

import android.content.ComponentName
import com.today.step.lib.TodayStepService
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the main screen as the launcher leaves it. Its step page binds the step service, which
 * Robolectric connects only to a binder it was given, so the running service's binder is handed
 * over first, as Android would.
 */
fun startMainScreen(): ToolHuaWeiMainActivity {
    val app = RuntimeEnvironment.getApplication()
    val binder = Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), binder)
    return Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
}

/** Idles the main looper, moving the clock on by [stepMs] each round, until [get] gives a value (at most 10 s, for a slow or busy machine). */
fun <T> waitFor(stepMs: Long = 0, get: () -> T?): T {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        val value = runCatching(get).getOrNull()
        if (value != null || System.currentTimeMillis() > end) return value!!
        Thread.sleep(10)
    }
}

/** Like [waitFor], until [done] holds; fails when it does not hold within 10 s. */
fun waitUntil(stepMs: Long = 0, done: () -> Boolean) {
    waitFor(stepMs) { done().takeIf { it } }
}
