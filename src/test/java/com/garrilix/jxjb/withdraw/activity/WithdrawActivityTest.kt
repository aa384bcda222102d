/*
 * Runs the withdraw page against a StubServer user set up with one signed day, 1.0 yuan, and
 * WeChat bound through a real wechatLogin call. Each test opens WithdrawActivity through
 * RouteNavigator and reads the page's texts, the dialogs shown and the stub's withdraw log. The
 * first two tests pick a list amount and press withdraw. The third uses the unlock dialog for the
 * day's random amount instead.
 */
package com.garrilix.jxjb.withdraw.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import com.garrilix.walk.home.activity.texts
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.startWithUser
import com.garrilix.common.utils.RouteNavigator
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.ApiClient.Callback

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {
    private val server = StubServer()
    private lateinit var user: StubServer.User

    @Before
    fun setUp() {
        user = server.user(server.startWithUser())
        user.signDays = 1
        user.money = 1.0
        // The user signs in with WeChat (E1: that counts as a bound WeChat for the withdraw).
        server.addWechatCode("c1", "openid-1", "微信小明", "")
        var bound = false
        ApiClient.of(null).wechatLogin("c1", object : Callback<WechatBean?> {
            override fun onSuccess(data: WechatBean?, code: Int, message: String?) { bound = true }
            override fun onError(serverError: Boolean, code: Int, message: String?) {}
        })
        // wechatLogin answers asynchronously, so the test polls until onSuccess sets the flag.
        // onError does nothing, so a failed login only shows as this wait never being met.
        waitFor { bound.takeIf { it } }
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Opens the page by its route, as the wallet's withdraw button does. */
    private fun openPage(): WithdrawFragment {
        RouteNavigator.navigate("/b_walk_feed/NewWithDrawActivity")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        // Takes the fragment from the content container; the cast fails if anything else is there.
        return activity.supportFragmentManager.findFragmentById(R.id.content) as WithdrawFragment
    }

    /** The texts of each dialog shown, in order (the day's random amount may answer after the withdraw). */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { texts(it.window!!.decorView) }

    /**
     * Waits until the list has bound the item at the given position, taps it to select that
     * amount, then presses the withdraw button.
     */
    private fun WithdrawFragment.withdraw(position: Int) {
        waitFor { mDatabind.withdrawRv.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        mDatabind.withdrawBtn.performClick()
    }

    @Test
    fun withdrawOnThePageShowsTheResult() {
        val page = openPage()
        // 1.00 is the seeded balance. Once 0.70 shows, the 0.3 withdraw has gone through: 1.00 −
        // 0.3 = 0.70.
        waitFor { texts(page.mDatabind.root).takeIf { "1.00" in it } }
        page.withdraw(0)
        waitFor { texts(page.mDatabind.root).takeIf { "0.70" in it } }
        assertTrue(dialogTexts().any { "提现成功" in it && "0.3元" in it })
        // single() fails unless exactly one withdraw was logged; the first field of that entry is
        // the amount.
        assertEquals("0.3", user.withdraws.single()[0])
    }

    @Test
    fun anAmountBeyondTheSignedDaysIsRefusedWithTheServersReason() {
        val page = openPage()
        // The amount at position 1 needs more signed days than the user's one, so the server
        // refuses it. Its reason appears in a dialog, and nothing is logged.
        page.withdraw(1)
        waitFor { dialogTexts().firstOrNull { "再签到2天可提现" in it } }
        assertTrue(user.withdraws.isEmpty())
    }

    @Test
    fun theUnlockedRandomAmountIsWithdrawn() {
        openPage()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Polls the latest dialog until it holds the unlock button. Tapping it withdraws the
        // random amount, 0.2 here, with no list selection.
        val unlock = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.open_iv) }
        unlock.performClick()
        waitFor { user.withdraws.firstOrNull() }
        assertEquals("0.2", user.withdraws.single()[0])
    }
}
