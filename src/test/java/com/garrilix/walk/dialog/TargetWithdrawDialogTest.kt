/*
 * Drives the target withdraw popup against a stub server signed in with a fresh user, and checks
 * that tapping its withdraw button pays the configured offer through Alipay. setUp fixes the offer
 * at 0.3, marks it not yet paid and hides the Alipay sign-in. tapWithdraw shows the popup on a
 * bare activity, waits for its button and taps it. The test then reads the amount the dialog hands
 * to its first callback and compares it with the server's record.
 */
package com.garrilix.walk.dialog

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import unnamed.AppConfigHolder

/** The target withdraw popup (C10) and its call through LoginViewModel. */
@RunWith(RobolectricTestRunner::class)
class TargetWithdrawDialogTest {
    private val server = StubServer()
    private lateinit var token: String
    /**
     * Amounts the dialog reports through its first callback, in order; the test waits until the
     * first entry arrives.
     */
    private val paid = ArrayList<String>()

    @Before
    fun setUp() {
        token = server.startWithUser()
        AppConfigHolder.config.rta_money = "0.3"
        AppConfigHolder.config.rta_is_tx = false
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun tapWithdraw() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TargetWithdrawDialog.show(activity, { paid += it }, {})
        val button = waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.withdraw_btn) }
        // Advances the simulated clock one second before the click, so the click does not land at
        // the same instant the popup appeared.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        button.performClick()
    }

    /** The offer is the platform's: a new user, who has no money, binds Alipay and is paid it. */
    @Test
    fun aNewTargetBindsAlipayAndIsPaidTheOffer() {
        AppConfigHolder.config.setIs_show_zfb_sign_in(true)
        tapWithdraw()
        waitFor { paid.firstOrNull() }
        // Binding Alipay turns the sign-in flag back off. The server then holds exactly one
        // withdraw, whose first field is the configured amount.
        assertEquals(false, AppConfigHolder.config.isIs_show_zfb_sign_in)
        assertEquals("0.3", server.user(token).withdraws.single()[0])
        assertEquals(server.user(token).withdraws[0][0], paid[0])
        assertTrue(AppConfigHolder.config.rta_is_tx)
        assertEquals("支付宝成功打款${paid[0]}元", ShadowToast.getTextOfLatestToast())
    }
}
