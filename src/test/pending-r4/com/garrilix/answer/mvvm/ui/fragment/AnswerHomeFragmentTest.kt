package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.KvStore
import java.time.Duration

/** The answer lobby, opened from the walk home screen's answer tab. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.startWithUser()
        server.user(token).signDays = 1
        KvStore.putBoolean("KEY_ANSWER_TASK_GUIDE", false)
    }

    @After
    fun tearDown() = server.stop()

    /** Switches to the answer tab from the tab bar and waits for the lobby's data. */
    private fun openLobby(): View {
        val home = startHome()
        waitFor { home.getTabIds().indexOf(HomeViewPageEvent.HOME_DT_PAGE).takeIf { it >= 0 } }
        val bar = home.findViewById<LinearLayout>(com.garrilix.walk.R.id.home_tab_layout)
        bar.getChildAt(home.getTabIds().indexOf(HomeViewPageEvent.HOME_DT_PAGE)).performClick()
        assertEquals(HomeViewPageEvent.HOME_DT_PAGE, home.getSelectedPage())
        val page = home.supportFragmentManager.findFragmentByTag("home_page_${HomeViewPageEvent.HOME_DT_PAGE}")!!.requireView()
        waitFor { page.findViewById<TextView>(R.id.tv_lives).text.toString().takeIf { it == "3" } }
        return page
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun answerTabShowsTheLobbyAndAsksToSignUp() {
        val page = openLobby()
        assertEquals("¥0.3", text(page, R.id.tv_withdraw_limit))
        assertEquals("已满", text(page, R.id.tv_next_live_time))
        assertEquals("报名闯关，最高可得1000元", text(page, R.id.tv_notice_info))
        assertEquals(View.GONE, page.findViewById<View>(R.id.include_pass_progress_bar).visibility)
        // Not signed up (status 1, no sign-up yet): the limited-activity dialog asks to play.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.anim_image) }
    }

    @Test
    fun signingUpFromTheDialogTurnsTheLobbyToTheChallenge() {
        val page = openLobby()
        val play = waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.anim_image) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        play.performClick()
        waitFor { text(page, R.id.tv_cg_num).takeIf { it == "0/1000" } }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.include_pass_progress_bar).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_notice_info).visibility)
        assertTrue(server.user(token).given.containsKey("signup"))
    }

    @Test
    fun taskButtonOpensTheGameTasks() {
        val page = openLobby()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.lav_task).performClick()
        val list = waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 }
        }
        assertEquals("每日签到", list.getChildAt(0).findViewById<TextView>(R.id.tv_task_title).text.toString())
        assertTrue(KvStore.getBoolean("KEY_ANSWER_TASK_GUIDE", false))
        assertEquals(View.GONE, page.findViewById<View>(R.id.lav_task_lookup).visibility)
    }
}
