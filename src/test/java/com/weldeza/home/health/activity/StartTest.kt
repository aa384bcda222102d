/*
 * Checks where the app goes on launch and from the guide by reading the application shadow's
 * started intents one at a time. On the first splash start, the WeChat sign-in is read before the
 * guide. Once the IS_SPLASH_WECHAT_SIGN_IN flag is set, a later start yields only the main screen.
 */
package com.weldeza.home.health.activity

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.weldeza.home.R
import com.garrilix.walk.home.activity.WeChatSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Takes one started intent off the application's queue and returns its class name, or null
     * when none is left.
     */
    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstStartOpensGuideAndLaterStartsOpenMainWithTheSignInAboveUntilSignedInFromIt() {
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        assertEquals(WeChatSignInActivity::class.java.name, nextStarted())
        assertEquals(ToolGuideActivity::class.java.name, nextStarted())
        KvStore.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        assertEquals(ToolHuaWeiMainActivity::class.java.name, nextStarted())
        // Null proves that the second start queued nothing beyond the main screen.
        assertNull(nextStarted())
    }

    @Test
    fun guideShowsThreePagesAndItsLastPageOpensMain() {
        val guide = Robolectric.buildActivity(ToolGuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.vpGuide)!!
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        // The button is read as the second child of the last fragment's root view, so the layout
        // order of that page is part of the test.
        val button = (guide.supportFragmentManager.fragments.last().requireView() as android.view.ViewGroup)
            .getChildAt(1) as TextView
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(ToolHuaWeiMainActivity::class.java.name, nextStarted())
    }

    @Test
    fun guideBackKeyOpensMain() {
        val guide = Robolectric.buildActivity(ToolGuideActivity::class.java).setup().get()
        guide.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(ToolHuaWeiMainActivity::class.java.name, nextStarted())
    }
}
