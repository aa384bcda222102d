/*
 * Claims the step page's gold bubble on a home opened by openStepTab, then checks the
 * ShowYDGoldDialogFragment that follows. The StubServer user's gold and per-day claim counts are
 * read and seeded by the tests. The dialog shows the day's claim count and a badge out of five.
 * Before the day's last claim it offers a claim button and a double offer. On the last claim it
 * shows the 明日再来 label and no double. Tapping double credits gold on the stub.
 */
package com.garrilix.walk.dialog

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.openStepTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** C4: gold claimed on the step page shows in the gold dialog, with the offer to double it. */
@RunWith(RobolectricTestRunner::class)
class ShowYDGoldDialogFragmentTest {
    private val server = StubServer()
    private lateinit var user: StubServer.User

    @Before
    fun signIn() {
        user = server.user(server.startWithUser())
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * Advances the clock one second before each click, so consecutive taps in a test are at least
     * a second apart.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The gold dialog shown after the step page's gold bubble was claimed. */
    private fun claimTheGoldBubble(): ShowYDGoldDialogFragment {
        val home = openStepTab()
        // The bubble shows only after the home data loads, so the test polls for it before
        // tapping.
        tap(waitFor(400) { home.findViewById<View>(R.id.task_lay_left_top)?.takeIf { it.visibility == View.VISIBLE } })
        // The dialog is added to the main page fragment's child manager, so that fragment is found
        // first by its home_page tag.
        val page = home.supportFragmentManager.findFragmentByTag("home_page_${HomeViewPageEvent.HOME_MAIN_PAGE}")!!
        // Waits until the dialog fragment exists and has created its view, so requireView in the
        // tests does not throw.
        return waitFor { page.childFragmentManager.fragments.filterIsInstance<ShowYDGoldDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun aClaimedBubbleShowsItsGoldAndTheDoubleOffer() {
        val view = claimTheGoldBubble().requireView()
        assertEquals("今日已领1次", view.findViewById<TextView>(R.id.goldTv).text.toString())
        assertEquals("1/5", view.findViewById<TextView>(R.id.jiaobiaoTv).text.toString())
        assertEquals("领取80金币", view.findViewById<TextView>(R.id.btnTv).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivDouble).visibility)
    }

    @Test
    fun theDoubleButtonPlaysTheVideoAndDoublesTheGold() {
        val view = claimTheGoldBubble().requireView()
        val before = user.gold
        tap(view.findViewById(R.id.doubleBtnLay))
        // The double credits 60 more gold on the stub. waitUntil polls until the balance shows it,
        // and then the toast is checked.
        waitUntil { user.gold == before + 60 }
        assertEquals("恭喜获得60金币", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDayLastClaimOffersNoDouble() {
        // Seeds four earlier claims today under this key. The bubble tap then makes the fifth of
        // the five the badge counts, so no double is offered.
        user.pageClaims["1:" + LocalDate.now()] = 4
        val view = claimTheGoldBubble().requireView()
        assertEquals("明日再来", view.findViewById<TextView>(R.id.btnTv).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivDouble).visibility)
    }
}
