/*
 * Follows the step header's cash bubble from the home page to the withdraw page, reading the
 * user's gold straight from the StubServer record. Tapping the bubble credits gold, raises a toast
 * and a notice popup. The popup's double button credits the same amount again and starts
 * WithdrawActivity.
 */
package com.garrilix.jxjb.ui.dialog

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.common.widget.DrawableCenterTextView
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.popupView
import com.garrilix.walk.home.activity.popupViews
import com.garrilix.walk.home.activity.openStepTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** C6: the step header's cash bubble takes a red packet; its notice doubles it and opens the withdraw. */
@RunWith(RobolectricTestRunner::class)
class NewerWithdrawNoticeDialogTest {
    private val server = StubServer()

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun theCashBubbleTakesARedPacketAndTheNoticeDoublesIt() {
        val user = server.user(server.startWithUser())
        val home = openStepTab()
        // The bubble only becomes visible after the home data loads, so the test polls for it,
        // with 400 passed to waitFor.
        val cash = waitFor(400) { home.findViewById<View>(R.id.task_lay_right_top)?.takeIf { it.visibility == View.VISIBLE } }
        val before = user.gold
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        cash.performClick()
        val double = waitFor { popupView<DrawableCenterTextView>() }
        // The credited amount is measured on the stub rather than assumed. It is reused for the
        // toast text and for the doubled total.
        val taken = user.gold - before
        assertEquals("恭喜获得${taken}金币", ShadowToast.getTextOfLatestToast())
        assertEquals("翻倍提现", double.text.toString())
        assertEquals("0.30元", popupViews().firstNotNullOf { it.findViewById<TextView>(R.id.tv_money) }.text.toString())
        double.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "新人红包已翻倍" } }
        // Doubling adds the same amount once more: if the bubble gave 50, gold ends 100 above the
        // starting value.
        assertEquals(before + 2 * taken, user.gold)
        assertEquals(WithdrawActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
