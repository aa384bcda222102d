/*
 * Tests the home screen's step tab against a stub server whose user has 4321 steps, 1.5 in money
 * and a stored name. It covers the header values, the gold and sign bubbles, the withdraw and
 * charge entries, and the offer popup for ad-platform targets. Each test opens the step tab
 * through openStepTab and waits for a header bubble to become visible. Bubbles are tapped after
 * the clock moves a second ahead. The tests then wait on the latest toast, or on the stub user's
 * gold, sign days or withdraws.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.network.startWithUser
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.openStepTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder
import unnamed.KvStore
import java.time.Duration
import java.time.LocalDate

/** C2: the home step tab shows the server's steps and money; its gold bubble claims gold. */
@RunWith(RobolectricTestRunner::class)
class NewHomeStepFragmentTest {
    private val server = StubServer()
    private lateinit var user: StubServer.User

    @Before
    fun signIn() {
        // startWithUser returns the token, which selects the user record that the tests change and
        // inspect.
        user = server.user(server.startWithUser())
        KvStore.putString("USER_NAME", "小明")
        // One steps entry, whose first field, 4321, is the count the header must show.
        user.steps.add(arrayOf("4321", "60"))
        user.money = 1.5
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** A bubble (the gold one, slot 0, unless [slot]) once the header's bubbles, asked for 300 ms after the data, are in. */
    private fun bubble(home: HomeActivity, slot: Int = R.id.task_lay_left_top): View =
        waitFor(400) { home.findViewById<View>(slot)?.takeIf { it.visibility == View.VISIBLE } }

    private fun tap(view: View) {
        // Moves the simulated clock one second ahead before each click, so consecutive taps on the
        // same bubble never fall on one instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun theStepTabShowsTheServersStepsAndMoney() {
        val home = openStepTab()
        // The step text stays empty until the server's steps arrive, so the wait holds out for
        // non-empty text.
        val steps = waitFor { home.findViewById<TextView>(R.id.stepCountTv)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(HomeViewPageEvent.HOME_MAIN_PAGE, home.getSelectedPage())
        assertEquals("4321", steps.text.toString())
        // Money 1.5 is shown as 1.5元, with no padding to two decimal places.
        assertEquals("1.5元", home.findViewById<TextView>(R.id.userGoldTv).text.toString())
        assertEquals("小明", home.findViewById<TextView>(R.id.uidTv).text.toString())
    }

    @Test
    fun theGoldBubbleClaimsItsGold() {
        val home = openStepTab()
        val bubble = bubble(home)
        assertEquals("看视频领金币", home.findViewById<TextView>(R.id.task_name_left_top).text.toString())
        // Gold is read after the page has loaded and just before the tap, so the difference counts
        // only the claim's 60.
        val before = user.gold
        tap(bubble)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("恭喜") } }
        assertEquals("恭喜获得60金币", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 60, user.gold)
    }

    @Test
    fun aBubbleWithNoClaimsLeftTodayIsRefused() {
        // Five claims already stored under the key "1:" plus today's date use up the bubble for
        // today. The tap is therefore refused and gold stays the same.
        user.pageClaims["1:" + LocalDate.now()] = 5
        val home = openStepTab()
        val before = user.gold
        tap(bubble(home))
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "今日次数已用完" } }
        assertEquals(before, user.gold)
    }

    @Test
    fun theHeadersGoldAndChargeEntriesOpenTheirPages() {
        val home = openStepTab()
        tap(waitFor { home.findViewById<View>(R.id.withdrawTv) })
        // Runs the pending transaction, so the withdraw fragment is in the manager when the check
        // runs.
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.supportFragmentManager.fragments.any { it is WithdrawFragment })
        tap(home.findViewById(R.id.charge_img))
        // The charge entry starts InnerSplashActivity with type extra 4; a missing extra would
        // read as 0.
        assertEquals(4, shadowOf(home).nextStartedActivity.getIntExtra(InnerSplashActivity.EXTRA_TYPE, 0))
    }

    /** C5: the sign bubble signs in today; tapped again, the refusal brings the reminder subsidy. */
    @Test
    fun theSignBubbleSignsInTodayThenBringsTheSubsidy() {
        val home = openStepTab()
        val bubble = bubble(home, R.id.task_lay_left_bottom)
        tap(bubble)
        // Signing in sets the user's last sign day to today and brings the count of sign days to
        // 1.
        assertEquals(LocalDate.now(), waitFor { user.lastSignDay })
        assertEquals(1, user.signDays)
        val before = user.gold
        // A second tap on the same day is refused, and the page answers with a 10-gold subsidy
        // instead.
        tap(bubble)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("补贴") } }
        assertEquals("恭喜获得10金币补贴！", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 10, user.gold)
    }

    /** C10: the ad platform counts a new user who has not withdrawn as its target: the step page offers the withdraw and tells its payout. */
    @Test
    fun anRtaTargetIsOfferedTheWithdrawMarkedPaidAndTold() {
        // Starts with the offer not yet paid, the Alipay sign-in hidden and 5.0 in money, so that
        // the step page raises the withdraw popup.
        AppConfigHolder.config.setRta_is_tx(false)
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
        user.money = 5.0
        try {
            openStepTab()
            // Waits for a showing dialog that contains btn_withdraw, which tells the offer popup
            // apart from any other dialog.
            val dialog = waitFor(200) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_withdraw) != null } }
            assertEquals("0.3", AppConfigHolder.config.rta_money)
            dialog.findViewById<View>(R.id.btn_withdraw).performClick()
            // The paid flag turning true marks the end of the flow. After that, exactly one
            // withdraw of 0.3 must be stored.
            waitUntil { AppConfigHolder.config.isRta_is_tx }
            assertEquals("0.3", user.withdraws.single()[0])
            // The payout is told as the page's other withdraws are.
            assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        } finally {
            // Clears the target flag so that later tests start without it.
            AppConfigHolder.config.setIs_rta_target(false)
        }
    }
}
