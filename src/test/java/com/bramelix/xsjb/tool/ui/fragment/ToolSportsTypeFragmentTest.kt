/*
 * Drives the countdown and count-up timers under Robolectric's paused main looper, where
 * idleMainLooper with a duration advances the clock and runs each one-second tick due in it.
 * openTimers signs in through the stub server, selects the fourth tab, waits for the user list's
 * rows, taps the row labelled 运动计时 and builds the started host, returning its fragments. Tests
 * take ToolDownTimeFragment and ToolPositiveTimeFragment from them by type and drive their
 * bindings directly. Shown times carry seconds into the middle field: 61 s reads 00'01"01.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolSportsTypeFragmentTest {
    /**
     * A new stub server for each test instance, started in signIn and stopped after each test.
     */
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** Opens the timers as the app does: main screen, "me" tab, its "运动计时" item. */
    private fun openTimers(): List<Fragment> {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_four
        val list = main.findViewById<RecyclerView>(R.id.rvWalkUser)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until the list has at least one row.
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // first throws if no row's tvUserMore text matches.
        list.children.first { it.findViewById<TextView>(R.id.tvUserMore).text == "运动计时" }.performClick()
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get().supportFragmentManager.fragments
    }

    @Test
    fun countDownTicksToItsEndAndCountUpTicks() {
        val pages = openTimers()
        // single() needs exactly one fragment of each type in the host.
        val down = pages.filterIsInstance<ToolDownTimeFragment>().single().mDatabind
        val up = pages.filterIsInstance<ToolPositiveTimeFragment>().single().mDatabind
        ((down.pickerSecond.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        down.stvStart.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("00'00\"01", down.tvRemainingTime.text.toString())
        // The start button is hidden while the countdown runs.
        assertEquals(View.INVISIBLE, down.stvStart.visibility)
        // At zero it ends: back to the picked time with the start button, and it ticks no more.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The second second reaches zero: the start button is back, and 3 more seconds leave the
        // text at the picked 2 s.
        assertEquals(View.VISIBLE, down.stvStart.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("00'00\"02", down.tvRemainingTime.text.toString())

        // Count-up starts from zero, so 3 s reads 03.
        up.firstButton.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("00'00\"03", up.topTextView.text.toString())
    }

    @Test
    fun countDownOfNothingDoesNotStart() {
        val down = openTimers().filterIsInstance<ToolDownTimeFragment>().single().mDatabind
        // With nothing picked, start only shows the toast; the start button and picker stay
        // visible.
        down.stvStart.performClick()
        assertEquals("请选择倒计时时间~", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, down.stvStart.visibility)
        assertEquals(View.VISIBLE, down.pickerSecond.visibility)
    }

    @Test
    fun countDownBorrowsAMinuteShowsProgressAndPauses() {
        val down = openTimers().filterIsInstance<ToolDownTimeFragment>().single().mDatabind
        ((down.pickerMinute.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        down.stvStart.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("00'00\"59", down.tvRemainingTime.text.toString())
        // Progress is remaining over total: 59 * 100 / 60 = 98.3, shown as 98.
        assertEquals(98, down.countDownProgress.progress)
        // Pausing relabels the button, and 5 s pass with no tick.
        down.stvPause.performClick()
        assertEquals("继续", down.stvPause.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("00'00\"59", down.tvRemainingTime.text.toString())
        down.stvPause.performClick()
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("00'00\"29", down.tvRemainingTime.text.toString())
        // After resuming, 30 more seconds leave 29 s: 29 * 100 / 60 = 48.3, shown as 48.
        assertEquals(48, down.countDownProgress.progress)
    }

    @Test
    fun countUpCarriesIntoMinutesPausesAndStartsAgainAfterReset() {
        val up = openTimers().filterIsInstance<ToolPositiveTimeFragment>().single().mDatabind
        up.firstButton.performClick()
        // 61 s carries into the minutes field.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("00'01\"01", up.topTextView.text.toString())
        // The third button pauses and relabels, and the time holds for 5 s.
        up.thirdButton.performClick()
        assertEquals("继续", up.thirdButton.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("00'01\"01", up.topTextView.text.toString())
        // The second button resets, after which the start button shows again; a new start counts
        // from zero, so 2 s reads 02.
        up.secondButton.performClick()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, up.firstButton.visibility)
        up.firstButton.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("00'00\"02", up.topTextView.text.toString())
    }
}
