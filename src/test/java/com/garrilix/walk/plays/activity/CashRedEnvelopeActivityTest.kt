/*
 * Opens CashRedEnvelopeActivity against a StubServer with a signed-in user and checks several
 * things: the first red packet and wallet texts, the order in which back closes the rules and then
 * the screen, that the packet is granted once per user, and that two KvStore keys come out
 * unchanged. Each test seeds those keys before the server starts. Every call to open() builds a
 * new activity on the same server and user.
 */
package com.garrilix.walk.plays.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.KvStore

/** The hundred-yuan cash red packet screen, opened as the home step page opens it. */
@RunWith(RobolectricTestRunner::class)
class CashRedEnvelopeActivityTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        // These seeded values are what the last test compares against: opening the screen must
        // leave the empty date and the count of 2 as they are.
        KvStore.putString("withdraw_cur_date", "")
        KvStore.putInt("earn_money_click_count", 2)
        server.startWithUser()
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun open(): CashRedEnvelopeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashRedEnvelopeActivity::class.java)
        return Robolectric.buildActivity(CashRedEnvelopeActivity::class.java, intent).setup().get()
    }

    /**
     * Empty text reads as null, so this returns the first non-empty text of cashRedFirstTv.
     */
    private fun firstRedText(activity: CashRedEnvelopeActivity): String =
        waitFor { activity.findViewById<TextView>(R.id.cashRedFirstTv).text.toString().ifEmpty { null } }

    @Test
    fun firstVisitShowsTheFirstRedPacketAndTheRules() {
        val activity = open()

        assertEquals("首个现金红包 +0.30元", firstRedText(activity))
        assertEquals("已有0.30元，满100元可提现", activity.findViewById<TextView>(R.id.cashRedWalletTv).text.toString())
        // The rules are open: back closes them first, the screen only on the next back.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstRedPacketIsGrantedOnce() {
        // The first activity claims the packet on the server; a second one, on the same server and
        // user, must then report it already taken.
        firstRedText(open())

        assertEquals("首个现金红包已领取", firstRedText(open()))
    }

    /** The three tracking steps run before the content and count nothing outside the home screen. */
    @Test
    fun trackingChainHandsOnToTheContent() {
        val activity = open()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is CashRedEnvelopeFragment)
        assertEquals(2, KvStore.getInt("earn_money_click_count", 0))
        assertEquals("", KvStore.getString("withdraw_cur_date", ""))
    }
}
