package app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the manifest's launcher activity the way Android does (the
 * Application first, then MAIN/LAUNCHER), follows the screens that it opens and prints each one.
 * It starts the app twice, to show the first start and a later one. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenDump {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        for (round in 1..2) {
            println("== start $round")
            var intent: Intent? = Intent(launch).setClassName(app, launcher)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                ShadowLooper.idleMainLooper()
                println("activity: ${type.name}" + if (activity.isFinishing) " (finished)" else "")
                if (!activity.isFinishing) print(activity.window.decorView, "  ")
                intent = shadowOf(app).nextStartedActivity
            }
        }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is BottomNavigationView -> for (i in 0 until view.menu.size()) {
                println("${indent}tab: ${view.menu.getItem(i).title}")
            }
            view is TextView && view.text.isNotEmpty() -> println("${indent}text: ${view.text}")
            view is ViewGroup -> for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
        }
    }
}
