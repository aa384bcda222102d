package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Taps the answer tab of the home screen's tab bar and waits for the lobby's first load. */
fun HomeActivity.openAnswerTab(): View {
    waitFor { views(window.decorView).firstOrNull { it is TextView && it.text == "答题" } }.performClick()
    val root = (supportFragmentManager.findFragmentByTag("home_page_18") as AnswerHomeFragment).requireView()
    waitFor { root.findViewById<TextView>(R.id.tv_withdraw_limit).text.toString().ifEmpty { null } }
    return root
}

/** D1: the answer lobby as the home screen's answer tab shows it. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
        // The server lists the answer tab once a day is signed.
        server.user(token).signDays = 1
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** The limited-activity dialog that the lobby offers before the sign-up. */
    private fun activityDialog() = waitFor {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.anim_image) != null }
    }

    @Test
    fun answerTabShowsTheLivesAndTheSignUpState() {
        val root = startHome().openAnswerTab()
        assertEquals("3", root.findViewById<TextView>(R.id.tv_lives).text.toString())
        assertEquals("已满", root.findViewById<TextView>(R.id.tv_next_live_time).text.toString())
        assertEquals("报名闯关，最高可得1000元", root.findViewById<TextView>(R.id.tv_notice_info).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.include_pass_progress_bar).visibility)
    }

    @Test
    fun signingUpInTheActivityDialogStartsTheChallenge() {
        val root = startHome().openAnswerTab()
        // Not yet signed up: the lobby offers the limited activity.
        val dialog = activityDialog()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.anim_image).performClick()
        waitFor { root.findViewById<TextView>(R.id.tv_cg_num).text.toString().takeIf { it == "0/1000" } }
        assertTrue(server.user(token).given.containsKey("signup"))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.include_pass_progress_bar).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_notice_info).visibility)
    }

    @Test
    fun signUpRefusedWithoutASignedDayKeepsTheOffer() {
        val root = startHome().openAnswerTab()
        val dialog = activityDialog()
        server.user(token).signDays = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.anim_image).performClick()
        assertEquals("签到后才能报名", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it != "报名成功" } })
        assertEquals("报名闯关，最高可得1000元", root.findViewById<TextView>(R.id.tv_notice_info).text.toString())
        assertTrue(!server.user(token).given.containsKey("signup"))
        assertEquals(View.GONE, root.findViewById<View>(R.id.include_pass_progress_bar).visibility)
    }
}
