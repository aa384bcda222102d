package com.garrilix.walk.home.presenter

import com.garrilix.common.utils.ali.AliAuthHelper
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.popupViews
import com.garrilix.walk.home.activity.openStepTab
import com.milavio.xsjb.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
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
    private val codes = mutableListOf<Int>()

    @Before
    fun setUp() {
        token = server.startWithUser()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        AliAuthHelper.cancelled = false
    }

    private fun presenter() = HongBaoTxPresenter(activity) { codes += it }

    /** The text of the view [id] in the popup on top, once it shows one. */
    private fun shownText(id: Int): String = waitFor {
        popupViews().firstNotNullOfOrNull { it.findViewById<TextView>(id)?.text?.toString() }
    }

    private fun tap(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        popupViews().firstNotNullOf { it.findViewById<View>(id) }.performClick()
    }

    /** C7 from the app's start: the step header's money entry, a WeChat bind, then the payment. */
    @Test
    fun theHeadersMoneyEntryBindsWeChatThenPaysTheOffer() {
        server.user(token).money = 0.5
        server.addWechatCode("c1", "openid1", "微信小明", "")
        val home = openStepTab()
        val entry = waitFor { home.findViewById<View>(R.id.withdrawMoneyTv) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        entry.performClick()
        assertEquals("微信打款失败", shownText(R.id.title_text))
        tap(R.id.bind_button)
        val wechat = Robolectric.buildActivity(WXEntryActivity::class.java).setup()
        wechat.get().onResp(SendAuth.Resp().apply { errCode = 0; code = "c1"; state = "wechat_sdk_bind_HongBaoTxPresenter" })
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val amount = popupViews().firstNotNullOf { it.findViewById<NumberFlipView>(R.id.layAmountTv) }
        assertEquals("0.50", amount.text.toString())
        assertEquals(listOf("0.5", "1"), server.user(token).withdraws.single().take(2))
        assertEquals(0.0, server.user(token).money, 1e-9)
        wechat.destroy()
    }

    @Test
    fun underThirtyCentsGoesToAlipayAndARefusedBindStops() {
        AliAuthHelper.cancelled = true
        server.user(token).money = 0.2
        presenter().refreshWithdrawInfo()
        assertEquals("支付宝打款失败", shownText(R.id.title_text))
        tap(R.id.bind_button)
        waitFor { codes.firstOrNull() }
        assertEquals(listOf(1), codes)
        assertTrue(server.user(token).withdraws.isEmpty())
    }

    @Test
    fun bigAmountWaitsForThePhoneCheckThenPays() {
        server.user(token).money = 2.0
        server.user(token).verified = true
        server.addWechatCode("c2", "openid2", "微信小明", "")
        val presenter = presenter()
        presenter.refreshWithdrawInfo()
        shownText(R.id.title_text)
        presenter.submitSmsCode("c2")
        assertEquals(0, waitFor { codes.firstOrNull() })
        assertTrue(server.user(token).withdraws.isEmpty())
        presenter.verifyPhone("access-token", "yidun-token")
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        assertEquals("2.0", waitFor { server.user(token).withdraws.firstOrNull() }[0])
    }
}
