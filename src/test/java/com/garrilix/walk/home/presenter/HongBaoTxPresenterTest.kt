/*
 * Drives HongBaoTxPresenter, the red-packet withdraw, against a StubServer. Some tests call
 * refreshWithdrawInfo directly; others start from the step tab's money entry. The cases vary the
 * stub user's money, WeChat binding and verified flag, and set the Captcha, QuickLogin and
 * AliAuthHelper switches. Together these reach the bind popup, the captcha, the SMS phone check or
 * the payment popup. Values from the presenter's callback collect in codes, and the server's
 * withdraws list shows what was actually paid. tearDown puts the three switches back to their
 * passing values, because they persist beyond a single test.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.network.stopAndCancelCalls
import com.garrilix.common.utils.ali.AliAuthHelper
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.activity.popupViews
import com.garrilix.walk.home.activity.openStepTab
import com.milavio.xsjb.wxapi.WXEntryActivity
import com.netease.nis.captcha.Captcha
import com.netease.nis.quicklogin.QuickLogin
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The red-packet withdraw as its owner drives it: refreshWithdrawInfo asks the server for the
 * offer, then the bind, captcha and phone gates run before the money is paid and shown.
 */
@RunWith(RobolectricTestRunner::class)
class HongBaoTxPresenterTest {
    private val server = StubServer()
    private lateinit var token: String
    private lateinit var activity: Activity
    /**
     * Each value the presenter passes to its callback, in order. Here 1 follows a refused bind or
     * a failed captcha, and 0 follows submitSmsCode before the phone check.
     */
    private val codes = mutableListOf<Int>()

    @Before
    fun setUp() {
        token = server.startWithUser()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Restores the shared switches that individual tests change, so the next test starts on
        // the passing paths.
        Captcha.userAction = Captcha.UserAction.SOLVE
        QuickLogin.userAction = QuickLogin.UserAction.CONFIRM
        server.stopAndCancelCalls()
        AliAuthHelper.cancelled = false
    }

    /**
     * Each call builds a new presenter on the same activity, whose callback appends to codes.
     */
    private fun presenter() = HongBaoTxPresenter(activity) { codes += it }

    /** The text of the view [id] in the popup on top, once it shows one. */
    private fun shownText(id: Int): String = waitFor {
        // Looks through every popup on screen and takes the text of the first that has a view with
        // this id.
        popupViews().firstNotNullOfOrNull { it.findViewById<TextView>(id)?.text?.toString() }
    }

    private fun tap(id: Int) {
        // Runs one second of main-thread work so the popup is showing before its button is
        // clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        popupViews().firstNotNullOf { it.findViewById<View>(id) }.performClick()
    }

    /** C7 from the app's start: the step header's money entry, a WeChat bind, then the payment. */
    @Test
    fun theHeadersMoneyEntryBindsWeChatThenPaysTheOffer() {
        // With 0.5 in money, above the 0.2 of the Alipay case below, the first popup asks for a
        // WeChat bind.
        server.user(token).money = 0.5
        // Registers code c1 on the stub, so the bind reply below can be exchanged for this WeChat
        // identity.
        server.addWechatCode("c1", "openid1", "微信小明", "")
        val home = openStepTab()
        val entry = waitFor { home.findViewById<View>(R.id.withdrawMoneyTv) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        entry.performClick()
        assertEquals("微信打款失败", shownText(R.id.title_text))
        tap(R.id.bind_button)
        val wechat = Robolectric.buildActivity(WXEntryActivity::class.java).setup()
        // The WeChat reply is fed straight into WXEntryActivity with errCode 0, the code
        // registered above and a state naming this presenter.
        wechat.get().onResp(SendAuth.Resp().apply { errCode = 0; code = "c1"; state = "wechat_sdk_bind_HongBaoTxPresenter" })
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        // Two seconds of main-looper time pass before the flip view's text is read as its final
        // value.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val amount = popupViews().firstNotNullOf { it.findViewById<NumberFlipView>(R.id.layAmountTv) }
        assertEquals("0.50", amount.text.toString())
        // The single stored withdraw starts with the amount as text, "0.5", followed by "1".
        assertEquals(listOf("0.5", "1"), server.user(token).withdraws.single().take(2))
        // The whole balance is paid out, leaving 0 within a small floating-point tolerance.
        assertEquals(0.0, server.user(token).money, 1e-9)
        wechat.destroy()
    }

    @Test
    fun underThirtyCentsGoesToAlipayAndARefusedBindStops() {
        // Makes the Alipay authorization come back cancelled, so the bind cannot complete.
        AliAuthHelper.cancelled = true
        server.user(token).money = 0.2
        presenter().refreshWithdrawInfo()
        assertEquals("支付宝打款失败", shownText(R.id.title_text))
        tap(R.id.bind_button)
        waitFor { codes.firstOrNull() }
        // Exactly one code, 1, is reported, and nothing is paid.
        assertEquals(listOf(1), codes)
        assertTrue(server.user(token).withdraws.isEmpty())
    }

    @Test
    fun bigAmountWaitsForThePhoneCheckThenPays() {
        server.user(token).money = 2.0
        // The user starts verified with 2.0 in money, so the flow waits for the phone check before
        // paying.
        server.user(token).verified = true
        server.addWechatCode("c2", "openid2", "微信小明", "")
        val presenter = presenter()
        presenter.refreshWithdrawInfo()
        shownText(R.id.title_text)
        // submitSmsCode alone reports 0 and pays nothing; the payout is still pending.
        presenter.submitSmsCode("c2")
        assertEquals(0, waitFor { codes.firstOrNull() })
        assertTrue(server.user(token).withdraws.isEmpty())
        // Only after verifyPhoneNumber does the payout run and the result popup show.
        presenter.verifyPhoneNumber()
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        // The payout is stored with its amount as the text "2.0".
        assertEquals("2.0", waitFor { server.user(token).withdraws.firstOrNull() }[0])
    }

    /** C7/C8 from the step page: captcha, the phone checked by SMS, the payment and its history row. */
    @Test
    fun bigAmountFromTheStepPagePassesCaptchaAndSmsCheckThenShowsInTheHistory() {
        server.user(token).money = 2.5
        // Binding WeChat directly on the stub means no bind popup is needed.
        server.user(token).wechat = arrayOf("openid3", "微信小明", "")
        // The device's number can't be confirmed, so the phone is checked by SMS.
        QuickLogin.userAction = QuickLogin.UserAction.FAIL
        val home = openStepTab()
        val entry = waitFor { home.findViewById<View>(R.id.withdrawMoneyTv) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        entry.performClick()
        // Drains the started activities until the SMS screen appears, skipping any other screens
        // started first.
        val intent = waitFor {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == MessageAuthActivity::class.java.name }
        }
        // The captcha passes by default, so the user is already marked verified when the SMS
        // screen opens.
        assertTrue(server.user(token).verified)
        val auth = Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
        auth.findViewById<EditText>(R.id.et_auth_phone).setText("13800138000")
        auth.findViewById<View>(R.id.tv_auth_send).performClick()
        // Types in the code the stub sent for this user, once it exists.
        auth.findViewById<EditText>(R.id.et_auth_code).setText(waitFor { server.sentCode(token) })
        auth.findViewById<View>(R.id.tv_auth_submit).performClick()
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        // single() also requires exactly one payout.
        assertEquals("2.5", server.user(token).withdraws.single()[0])
        val history = Robolectric.buildActivity(NewWithDrawDataActivity::class.java).setup().get()
        // Waits for the first row of the withdraw history list to be laid out.
        val row = waitFor { history.findViewById<ListView>(R.id.tx_result_lv).getChildAt(0) }
        assertEquals("微信", row.findViewById<TextView>(R.id.tv_withdraw_type).text.toString())
    }

    @Test
    fun failedCaptchaPaysNothingAndSaysSo() {
        server.user(token).money = 2.0
        server.user(token).wechat = arrayOf("openid4", "微信小明", "")
        // With the captcha set to fail, the presenter must report 1 and show a toast, and must
        // neither verify the user nor pay.
        Captcha.userAction = Captcha.UserAction.FAIL
        presenter().refreshWithdrawInfo()
        assertEquals(1, waitFor { codes.firstOrNull() })
        assertEquals("验证失败，请重新验证!", ShadowToast.getTextOfLatestToast())
        assertFalse(server.user(token).verified)
        assertTrue(server.user(token).withdraws.isEmpty())
    }
}
