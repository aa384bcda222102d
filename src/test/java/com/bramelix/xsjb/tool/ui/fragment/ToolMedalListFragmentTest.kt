package com.bramelix.xsjb.tool.ui.fragment

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.today.step.lib.TodayStepService
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** B14: the medal list, opened from the user page's medal entry. */
@RunWith(RobolectricTestRunner::class)
class ToolMedalListFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stop()

    /** Idles the main looper until [get] gives a value (at most 5 s). */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            val value = runCatching(get).getOrNull()
            if (value != null || System.currentTimeMillis() > end) return value!!
            Thread.sleep(10)
        }
    }

    @Test
    fun wonAndNotWonMedalsShowOnTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        // The main screen's step page binds the step service, which Android would connect.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java),
            Robolectric.setupService(TodayStepService::class.java).onBind(null))
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        main.findViewById<View>(com.weldeza.home.R.id.navigation_four)!!.performClick()
        (main.findViewById<View>(R.id.textView20)!!.parent as View).performClick()
        val medals = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val pager = medals.findViewById<ViewPager2>(R.id.vpMedal)!!
        assertEquals("1", waitFor { medals.findViewById<TextView>(R.id.tvMedalCount)!!.text.takeIf { it == "1" } })
        // The sign-up medal is won today; the other three (flag "0") are not.
        val pages = (0..1).map { page ->
            pager.setCurrentItem(page, false)
            val rows = waitFor { medals.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<RecyclerView>(R.id.rv_medal_detail)!!.takeIf { it.childCount > 0 } }
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvToolMedalDate)!!.text }
        }
        assertEquals(listOf("-${LocalDate.now()}获得-"), pages[0])
        assertEquals(List(3) { "-暂未获得-" }, pages[1])
    }
}
