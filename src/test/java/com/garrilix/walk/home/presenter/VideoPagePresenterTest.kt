/*
 * Drives VideoPagePresenter's floating reward bubble in a Robolectric activity against a
 * StubServer. setUp gets the presenter from getInstance, sets a gold listener, restores a null
 * state and shows the page, which puts the bubble window in the window manager; tearDown releases
 * it. Tests fill the bubble's ring, tap it, read the offer from the RewardDialog fragment and
 * claim it. The server's gold and the listener's strings are then checked against that offer.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.widget.CustomCircleProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.GoldChangeListener
import java.util.concurrent.TimeUnit
import java.time.LocalDate

/**
 * The video page's floating reward bubble as the page drives it: a full ring and a tap bring the
 * server's offer in a dialog, a claim pays it; the day's last round takes the bubble away.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPagePresenterTest {
    private val server = StubServer()
    private lateinit var token: String
    private lateinit var activity: FragmentActivity
    private lateinit var presenter: VideoPagePresenter
    /**
     * Gold strings passed to the listener, in order.
     */
    private val golds = mutableListOf<String?>()

    @Before
    fun setUp() {
        token = server.startWithUser()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        presenter = VideoPagePresenter.getInstance(activity)
        presenter.setListener(object : GoldChangeListener {
            override fun onGoldChanged(gold: String?) { golds += gold }
        })
        // A null state is restored before the page is shown.
        presenter.restoreState(null)
        presenter.showVideoPage(activity)
    }

    @After
    fun tearDown() {
        presenter.release()
        server.stopAndCancelCalls()
    }

    /**
     * Picks the windows held by the activity's window manager that contain the progress ring,
     * which identifies the bubble.
     */
    private fun bubbles(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        .views.filter { it.findViewById<View>(R.id.progressbar) != null }

    /** Fills the ring as the watched videos do, then taps the bubble; gives the offer's text. */
    private fun finishRoundAndTap(): String {
        val bubble = bubbles().single()
        val ring = bubble.findViewById<CustomCircleProgressBar>(R.id.progressbar)
        // Filling the ring to its maximum ends the round.
        ring.setProgress(ring.getMaxProgress())
        // One second of main-looper time lets the bubble react to the full ring before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        bubble.performClick()
        // Waits for the dialog's gold text, which appears only once the offer is shown.
        return waitFor {
            activity.supportFragmentManager.findFragmentByTag("RewardDialog")?.view
                ?.findViewById<TextView>(R.id.tv_dp_reward_gold)?.text?.toString()
        }
    }

    @Test
    fun fullRingAndTapOfferTheServersGoldAndTheClaimPaysItDoubled() {
        // The offer shows "+120"; claimReward(true) pays double, so the listener reports "240" and
        // the server adds 240.
        assertEquals("+120", finishRoundAndTap())
        val before = server.user(token).gold
        presenter.claimReward(true)
        assertEquals("240", waitFor { golds.firstOrNull() })
        assertEquals(before + 240, server.user(token).gold)
        // After a normal round, the bubble stays for the next one.
        assertEquals(1, bubbles().size)
    }

    @Test
    fun theDaysLastRoundRemovesTheBubble() {
        // Records four earlier rounds dated today in the user's given map, so this round is the
        // day's last; its offer is "+200".
        repeat(4) { server.user(token).given["dp:old$it"] = LocalDate.now().toString() }
        assertEquals("+200", finishRoundAndTap())
        presenter.claimReward(false)
        // claimReward(false) pays the offer as shown, 200, not doubled.
        assertEquals("200", waitFor { golds.firstOrNull() })
        assertEquals("今天的奖励任务已完成！", ShadowToast.getTextOfLatestToast())
        // The bubble is gone after the last round, and showing the page again the same day does
        // not bring it back.
        assertTrue(bubbles().isEmpty())
        presenter.showVideoPage(activity)
        assertTrue(bubbles().isEmpty())
    }
}
