package com.garrilix.walk.home.presenter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.common.widget.NumberFlipView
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
import org.robolectric.shadows.ShadowLooper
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
    fun tearDown() = server.stop()

    private fun presenter() = HongBaoTxPresenter(activity) { codes += it }

    /** The text of the view [id] in the popup on top, once it shows one. */
    private fun shownText(id: Int): String = waitFor {
        popupViews().firstNotNullOfOrNull { it.findViewById<TextView>(id)?.text?.toString() }
    }

    private fun popupViews(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun tap(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        popupViews().firstNotNullOf { it.findViewById<View>(id) }.performClick()
    }

    @Test
    fun weChatBindThenPaysTheOfferAndShowsIt() {
        server.user(token).money = 0.5
        server.addWechatCode("c1", "openid1", "微信小明", "")
        val presenter = presenter()
        presenter.refreshWithdrawInfo()
        assertEquals("微信打款失败", shownText(R.id.title_text))
        tap(R.id.bind_button)
        presenter.submitSmsCode("c1")
        assertEquals("你已获得打款", shownText(R.id.layTitleTv))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val amount = popupViews().firstNotNullOf { it.findViewById<NumberFlipView>(R.id.layAmountTv) }
        assertEquals("0.50", amount.text.toString())
        val record = server.user(token).withdraws.single()
        assertEquals(listOf("0.5", "1"), record.take(2))
        assertEquals(0.0, server.user(token).money, 1e-9)
    }

    @Test
    fun underThirtyCentsGoesToAlipayAndARefusedBindStops() {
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
