package com.garrilix.walk.home.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.widget.DrawableCenterTextView
import com.garrilix.common.network.startWithUser
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.popupView
import com.garrilix.walk.home.activity.startHome
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** C12: the home screen's "me" tab shows the server's user page; its rows, grid and sign button. */
@RunWith(RobolectricTestRunner::class)
class NewUserFragmentTest {
    private val server = StubServer()
    private lateinit var user: StubServer.User
    private lateinit var home: HomeActivity

    @Before
    fun signIn() {
        user = server.user(server.startWithUser())
        user.gold = 1234
        user.money = 5.6
    }

    @After
    fun tearDown() {
        server.stopAndCancelCalls()
    }

    /** Opens the me tab from the tab bar, as the user does, and waits for the server's rows. */
    private fun openMeTab(): RecyclerView {
        home = startHome()
        tab("我的").performClick()
        val rows = home.findViewById<RecyclerView>(R.id.rv_user)
        waitFor { rows.adapter?.itemCount?.takeIf { it > 0 } }
        return rows
    }

    private fun tab(name: String): TextView {
        val bar = home.findViewById<LinearLayout>(R.id.home_tab_layout)
        return waitFor { (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.firstOrNull { it.text == name } }
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun tapRow(list: RecyclerView, position: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    @Test
    fun theMeTabShowsTheUsersGoldMoneyAndRowsAndARowOpensItsPage() {
        val rows = openMeTab()
        assertEquals(HomeActivity.HOME_ME_PAGE, home.getSelectedPage())
        assertEquals("1234", text(R.id.tv_new_user_gold))
        assertEquals("5.60", text(R.id.tv_new_user_money))
        assertEquals("账户ID:${user.id}", text(R.id.tv_new_user_account))
        assertEquals("已连续签到0天", text(R.id.tv_new_user_hint))
        // The three link entries are kept aside, the other five rows are listed.
        assertEquals(5, rows.adapter!!.itemCount)
        tapRow(rows, 3)
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("用户协议", page.getStringExtra(WebViewActivity.EXTRA_TITLE))
        assertEquals(server.baseUrl() + "/h5/agreement", page.getStringExtra(WebViewActivity.EXTRA_URL))
        tapRow(rows, 2)
        assertEquals(AboutActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** C5/C6: the sign button shows the seven days; signing in there pays the day and turns the button to the claim. */
    @Test
    fun theSignButtonSignsInThroughTheSevenDaysThenClaimsWithAlipay() {
        openMeTab()
        assertEquals("去签到", text(R.id.tv_new_user_sign))
        home.findViewById<TextView>(R.id.tv_new_user_sign).performClick()
        val days = waitFor { popupView<RecyclerView>()?.takeIf { it.adapter?.itemCount == 7 } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("可领取", days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDayStatus).text.toString())
        assertEquals("0.30元", days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvMoney).text.toString())
        popupView<DrawableCenterTextView>()!!.performClick()
        waitFor { text(R.id.tv_new_user_sign).takeIf { it == "去领钱" } }
        assertEquals(LocalDate.now(), user.lastSignDay)
        // the first day's newcomer money is paid out (pay type 2)
        assertEquals(listOf("0.3", "2"), waitFor { user.withdraws.firstOrNull() }.take(2))
        waitFor { text(R.id.tv_new_user_hint).takeIf { it == "已连续签到1天" } }
        home.findViewById<TextView>(R.id.tv_new_user_sign).performClick()
        assertEquals("请先安装支付宝客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theGridOpensTheRainTabOrTheRedEnvelopeScreen() {
        openMeTab()
        val grid = home.findViewById<RecyclerView>(R.id.rv_more)
        // No red-packet-group tab in the server's list: the group opens as its own screen.
        tapRow(grid, 0)
        assertEquals(RedEnvelopesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tapRow(grid, 2)
        // The rain's keyword switches the home screen to its tab.
        assertEquals(19, waitFor { home.getSelectedPage().takeIf { it == 19 } })
    }
}
