package com.garrilix.common.app

import android.app.Activity
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.garrilix.common.network.cancelCalls
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.robolectric.TestLifecycleApplication
import unnamed.KvStore
import java.lang.reflect.Method

/**
 * The app as each test starts it (robolectric.properties). One process runs every test, so what a
 * test leaves open is closed when it ends: its screens (with their timers) and its calls in flight.
 * The next one starts with no EventBus subscriber, no tap gate times and no stored value, as a new
 * install; nothing of one test answers inside another.
 */
class TestApp : App(), TestLifecycleApplication {
    private val open = ArrayList<Activity>()

    /** When the last home screen opened: its step page asks the server again 1.5 s later, off the main thread. */
    private var homeOpenedAt = 0L

    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        ClickUtils.reset()
        super.onCreate()
        KvStore::class.java.getDeclaredField("kv").apply { isAccessible = true }
            .set(null, MMKV.mmkvWithID("MyID", 1, "My-Base-Key"))
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                open += activity
                if (activity is HomeActivity) homeOpenedAt = System.currentTimeMillis()
            }
            override fun onActivityDestroyed(activity: Activity) { open -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // that late call is let out now, and cancelled below, rather than in the next test
        Thread.sleep((homeOpenedAt + 2500 - System.currentTimeMillis()).coerceAtLeast(0))
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        open.reversed().forEach { activity ->
            runCatching { instrumentation.callActivityOnPause(activity) }
            runCatching { instrumentation.callActivityOnStop(activity) }
            runCatching { instrumentation.callActivityOnDestroy(activity) }
        }
        cancelCalls()
    }
}
