package com.bramelix.xsjb.tool.ui.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogSelectAmountBinding
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared steps of the science-test screens' tests: the app's own way in, taps, the ruler. */
object ScienceTestScreens {
    /** Taps a view the way a user does: later than the shared 800 ms click guard. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the main screen on bottom tab [tab] (the step service bound as on a device). */
    fun openMain(tab: Int): AppCompatActivity {
        val main = startMainScreen()
        main.findViewById<BottomNavigationView>(com.weldeza.home.R.id.bottomNavigation).selectedItemId = tab
        ShadowLooper.idleMainLooper()
        return main
    }

    /** The science-test page (third tab) taps [image]; the host that it starts is built. */
    fun openCalculator(image: Int): AppCompatActivity {
        tap(openMain(com.weldeza.home.R.id.navigation_third).findViewById(image))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    /** Drags the open picker's ruler by [ticks] (a finger drag to the left adds) and confirms. */
    fun pick(ticks: Int) {
        val ruler = ShadowDialog.getLatestDialog().findViewById<View>(R.id.ruler_view)
        val x = 10 * ruler.resources.displayMetrics.density * ticks
        val t = SystemClock.uptimeMillis()
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 3000f, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 3000f - x, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 3000f - x, 10f, 0))
        tap(DataBindingUtil.findBinding<DialogSelectAmountBinding>(ruler)!!.btnSecond)
    }
}
