/*
 * Checks the step page's task rows in a HomeActivity opened by openStepTab, against a StubServer
 * user. taskRow finds a row by its visible title and climbs to its tappable card, and tap moves
 * the clock a second before each click. Each test checks where a tap leads: a started activity and
 * its extras, an EventBus page event, a WithdrawFragment, a toast with gold, or the row's progress
 * and button texts. Tests that need a task's state seed the stub user's steps or given map before
 * opening the page.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.network.startWithUser
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.openStepTab
import com.garrilix.walk.plays.activity.LuckyFlopActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.LocalDate

/** C3: the daily tasks below the step page's header; each task's row leads where its link says. */
@RunWith(RobolectricTestRunner::class)
class HomeTaskItemBinderTest {
    private val server = StubServer()
    /**
     * Kept so tests can seed the user's data and read their gold and sign day straight from the
     * stub.
     */
    private lateinit var user: StubServer.User

    @Before
    fun signIn() {
        user = server.user(server.startWithUser())
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** The row (its tappable card) whose title reads [title]. */
    private fun taskRow(home: HomeActivity, title: String): View = waitFor {
        // Collects views whose text contains the title and keeps the one with id title. It then
        // walks up the parents to the nearest shape_rl card, and yields null until such a row
        // exists, which keeps waitFor waiting.
        val found = ArrayList<View>()
        home.window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        found.firstOrNull { it.id == R.id.title }
            ?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.id == R.id.shape_rl } }
    }

    private fun tap(view: View) {
        // The clock moves a second ahead of each click, so taps within one test are at least a
        // second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun aWebPageTaskOpensItsPage() {
        val home = openStepTab()
        tap(taskRow(home, "阅读资讯"))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        // The task's link and title reach the web page as the "Url" and "Title" extras.
        assertEquals("https://h5.example/task/read", next.getStringExtra("Url"))
        assertEquals("阅读资讯", next.getStringExtra("Title"))
    }

    @Test
    fun anIdiomTaskAsksForTheIdiomTab() {
        val home = openStepTab()
        val listener = PageListener()
        // The listener is registered only around the tap and is removed in finally, even if the
        // tap throws.
        EventBus.getDefault().register(listener)
        try {
            tap(taskRow(home, "猜成语赢红包"))
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        // Exactly one page event must be posted, asking for the idiom tab.
        assertEquals(listOf(HomeViewPageEvent.HOME_CCY_PAGE), listener.asked)
    }

    @Test
    fun aWithdrawTaskOpensTheWithdrawDialog() {
        val home = openStepTab()
        tap(taskRow(home, "限时提现"))
        // Runs pending fragment transactions, so the WithdrawFragment is in the manager when
        // checked.
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.supportFragmentManager.fragments.any { it is WithdrawFragment })
    }

    @Test
    fun aFinishedTaskClaimsItsReward() {
        // Seeds a steps record of 4321 before the page loads, over the 3000 in the row's title.
        user.steps.add(arrayOf("4321", "60"))
        val home = openStepTab()
        val before = user.gold
        tap(taskRow(home, "步数达到3000步"))
        // The toast is matched by its prefix, since another toast may show first.
        assertEquals("恭喜获得500金币", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("恭喜") } })
        assertEquals(before + 500, user.gold)
    }

    @Test
    fun aDoneTaskShowsItsProgressAndAnOpenOneAsksToBeDone() {
        // Marks task 3 done for today under the key "task:3:" plus today's date, before the page
        // loads.
        user.given["task:3:" + LocalDate.now()] = "done"
        val home = openStepTab()
        val done = taskRow(home, "步数达到3000步")
        val open = taskRow(home, "分享给好友")
        // A done row shows 1/1 with its claimed label, and an open row shows 0/1 with its to-do
        // label.
        assertEquals("1/1", done.findViewById<TextView>(R.id.pb_finish_tv).text.toString())
        assertEquals("已领取", done.findViewById<TextView>(R.id.button).text.toString())
        assertEquals("0/1", open.findViewById<TextView>(R.id.pb_finish_tv).text.toString())
        assertEquals("去完成", open.findViewById<TextView>(R.id.button).text.toString())
    }

    /** C3: an open task row leads to its task: the video one plays its video and pays, the sign one signs in. */
    @Test
    fun openTaskRowsLeadToTheirTasks() {
        val home = openStepTab()
        val before = user.gold
        // The video row pays 300 gold with a matching toast; the sign row then sets today as the
        // user's last sign day.
        tap(taskRow(home, "看视频领金币"))
        assertEquals("恭喜获得300金币", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("恭喜") } })
        assertEquals(before + 300, user.gold)
        tap(taskRow(home, "每日签到"))
        assertEquals(LocalDate.now(), waitFor { user.lastSignDay })
    }

    /** C4: the video task's reward video pays the step page's ad gold. */
    @Test
    fun theVideoTaskPaysItsGold() {
        val home = openStepTab()
        val before = user.gold
        tap(taskRow(home, "看视频赚金币"))
        val toast = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("恭喜") } }
        // The toast amount must match the actual gain, whatever the ad gold is.
        assertEquals("恭喜获得${user.gold - before}金币", toast)
        assertTrue(user.gold > before)
    }

    /** C14: the flop and red-packet draw rows open their games after the entry ad. */
    @Test
    fun theGameRowsOpenTheirGamesAfterTheAd() {
        val home = openStepTab()
        // Both game rows go through the same splash flow, one after the other.
        for ((title, game) in listOf("幸运翻牌" to LuckyFlopActivity::class.java, "抽红包" to LuckyRedActivity::class.java)) {
            tap(taskRow(home, title))
            // The intent started by the tap opens InnerSplashActivity; after the main looper
            // idles, the splash must start the game and be finishing.
            val splash = Robolectric.buildActivity(InnerSplashActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            ShadowLooper.idleMainLooper()
            assertEquals(game.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }

    /**
     * EventBus subscriber that records the page number of each HomeViewPageEvent it receives.
     */
    class PageListener {
        val asked = ArrayList<Int>()

        @Subscribe
        fun onPage(event: HomeViewPageEvent) {
            asked.add(event.page)
        }
    }
}
