/*
 * Tests the answer lobby as the home screen's answer tab shows it, plus one run that goes from the
 * lobby's sign-up through the crossword, its lottery and the wallet. Each test starts a StubServer
 * user with one signed day, opens the tab through openAnswerTab and acts on dialogs found through
 * ShadowDialog. Before most taps the tests move Robolectric's clock on by a second. The tap and
 * solve helpers lay each RecyclerView out so that its rows exist, tap a blank cell and then the
 * key whose text matches that cell's right key. Server state, such as signDays or the wechat
 * binding, is set directly on the stub's user record and read back from it.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.answer.R
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.startHome
import com.garrilix.walk.home.activity.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Flattens the view tree depth first, with the root first, e.g. a layout holding two TextViews
 * gives [layout, text1, text2].
 */
private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Taps the answer tab of the home screen's tab bar and waits for the lobby's first load. */
fun HomeActivity.openAnswerTab(): View {
    // Searches every view in the window for the tab whose text is 答题, because the tab bar is not
    // reached through an id here.
    waitFor { views(window.decorView).firstOrNull { it is TextView && it.text == "答题" } }.performClick()
    // The tab's fragment is found by tag, and the cast fails if another fragment holds that tag.
    val root = (supportFragmentManager.findFragmentByTag("home_page_18") as AnswerHomeFragment).requireView()
    // ifEmpty turns the empty text into null, so the wait lasts until the lobby's first load has
    // filled the withdraw limit.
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
        // lastOrNull takes the newest showing dialog, and anim_image is what marks it as the
        // activity offer.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.anim_image) != null }
    }

    @Test
    fun answerTabShowsTheLivesAndTheSignUpState() {
        val root = startHome().openAnswerTab()
        // Before sign-up the lobby shows 3 lives and 已满 as the next-life time, with the progress
        // bar gone.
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
        // Moves the clock on before the tap, as the other taps in this class do.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The offer is laid out with a size a user can see and tap.
        val offer = dialog.findViewById<View>(R.id.anim_image)
        assertTrue(offer.width > 0 && offer.height > 0)
        offer.performClick()
        // 0/1000 on the pass counter is the sign of a finished sign-up.
        waitFor { root.findViewById<TextView>(R.id.tv_cg_num).text.toString().takeIf { it == "0/1000" } }
        // The stub records the sign-up under "signup" in the user's given map.
        assertTrue(server.user(token).given.containsKey("signup"))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.include_pass_progress_bar).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_notice_info).visibility)
    }

    @Test
    fun signUpRefusedWithoutASignedDayKeepsTheOffer() {
        val root = startHome().openAnswerTab()
        val dialog = activityDialog()
        // Clears the signed day after the offer is shown, so only the sign-up request meets it.
        server.user(token).signDays = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.anim_image).performClick()
        // takeIf skips a 报名成功 toast, so the wait ends on the refusal's toast, which must be
        // 签到后才能报名.
        assertEquals("签到后才能报名", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it != "报名成功" } })
        assertEquals("报名闯关，最高可得1000元", root.findViewById<TextView>(R.id.tv_notice_info).text.toString())
        assertTrue(!server.user(token).given.containsKey("signup"))
        assertEquals(View.GONE, root.findViewById<View>(R.id.include_pass_progress_bar).visibility)
    }

    /** D8: day 1 of the sign-in, shown as ¥0.05, pays that to the user's money, with a life. */
    @Test
    fun theFirstSignInDayPaysItsMoney() {
        val root = startHome().openAnswerTab()
        // The offer's later button, once it shows, brings the sign-in days.
        val dialog = activityDialog()
        // isShown also needs every ancestor to be visible, so this waits until the later button
        // really appears.
        val later = waitFor(100) { dialog.findViewById<View>(R.id.delayed_image).takeIf { it.isShown } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        later.performClick()
        // The sign-in dialog is the one that holds tv_sign_in.
        val signIn = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_sign_in) != null } }
        // The first text beginning with ¥ is day 1's reward.
        assertEquals("¥0.05", waitFor { texts(signIn.window!!.decorView).firstOrNull { it.startsWith("¥") } })
        signIn.findViewById<View>(R.id.tv_sign_in).performClick()
        // The life grows from 3 to 4 once the sign-in is paid.
        waitFor { root.findViewById<TextView>(R.id.tv_lives).text.toString().takeIf { it == "4" } }
        // The 1e-9 tolerance absorbs double rounding on 0.05.
        assertEquals(0.05, server.user(token).money, 1e-9)
        assertEquals(0, server.user(token).gold)
    }

    /** The task entry opens its popup again after the user closed it. */
    @Test
    fun theTaskEntryOpensItsPopupAgainOnceClosed() {
        val entry = startHome().openAnswerTab().findViewById<View>(R.id.lav_task)
        // A lambda, so each call looks the dialogs up again rather than reusing one result.
        val taskPopup = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_second_tab) != null } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        entry.performClick()
        // Back closes the popup.
        waitFor { taskPopup() }.onBackPressed()
        // Waits until no showing dialog holds the popup's second tab, i.e. until back has really
        // closed it.
        waitUntil { taskPopup() == null }
        // Moves the clock on again so that the second tap is taken as a new tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        entry.performClick()
        waitFor { taskPopup() }
    }

    /** Lays [rv] out at a phone's width and taps the row at [position]. */
    private fun tap(rv: RecyclerView, position: Int) {
        // Lets posted work run first, so the list's latest data is bound before layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work posted by the click, such as the selection or the key fill, before the
        // next tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Fills the board's blanks with their right keys. */
    private fun solve(crossword: View, cells: AnswerIdiomAdapter, keys: AnswerIdiomKeyAdapter) {
        // The blank positions are computed once, before the first tap, so filling cells does not
        // change the loop.
        for (position in cells.data.indices.filter { cells.data[it].isSpace }) {
            tap(crossword.findViewById(R.id.idiom_rv), position)
            val right = cells.data[position].rightKey
            // !isHide skips hidden keys. If no visible key matches, indexOfFirst gives -1, and the
            // tap fails on the null view holder.
            tap(crossword.findViewById(R.id.key_rv), keys.data.indexOfFirst { it.answer_str == right && !it.isHide })
        }
    }

    @Test
    fun aSignUpFromTheTabOpensTheCrosswordWhoseAnswersDrawsAndWithdrawsWork() {
        server.user(token).wechat = arrayOf("openid", "小明")
        // Money on the account for the wallet withdraw at the end.
        server.user(token).money = 1.0
        val home = startHome()
        val lobby = home.openAnswerTab()
        val dialog = activityDialog()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.anim_image).performClick()
        // The crossword opens by itself once the sign-up is answered.
        val opened = waitFor(100) { shadowOf(home).nextStartedActivity }
        assertEquals(AnswerQYActivity::class.java.name, opened.component!!.className)

        val qy = Robolectric.buildActivity(AnswerQYActivity::class.java, opened).setup().get()
        val crossword = qy.window.decorView
        val cells = crossword.findViewById<RecyclerView>(R.id.idiom_rv).adapter as AnswerIdiomAdapter
        val keys = crossword.findViewById<RecyclerView>(R.id.key_rv).adapter as AnswerIdiomKeyAdapter
        // Waits for seven cells whose id is not -1 and for any keys, i.e. until question 1's board
        // has loaded.
        waitFor(50) { (cells.data.count { it.id != -1 } == 7 && keys.itemCount > 0).takeIf { it } }
        solve(crossword, cells, keys)
        // The first level reached shows its withdraw dialog.
        val withdraw = waitFor(50) {
            qy.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
                .findFragmentByTag("PassTxTaskDialogFragment") as com.garrilix.answer.dialog.PassTxTaskDialogFragment?
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The dialog is laid out wide enough to read (it was one character a line).
        assertTrue(withdraw.requireView().width > home.resources.displayMetrics.widthPixels / 2)
        withdraw.requireView().findViewById<View>(R.id.closeIv).performClick()
        // A cell holding 到 belongs to question 2, so the close has let the next question load.
        waitFor(50) { cells.data.firstOrNull { it.idiom == "到" } }
        solve(crossword, cells, keys)

        // The lottery entry also only records an intent, which is then built into the hosting
        // activity.
        crossword.findViewById<View>(R.id.lottery_layout).performClick()
        val lotteryIntent = waitFor(50) { shadowOf(qy).nextStartedActivity }
        val lottery = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, lotteryIntent).setup().get()
        lottery.findViewById<View>(R.id.btn_draw).performClick()
        // The wheel's count drops from 5, which the lottery test sees on a fresh user, to 4 after
        // this one draw.
        waitFor(100) { views(lottery.window.decorView).firstOrNull { it is TextView && it.text == "今日还剩余4次机会" } }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The lobby's withdraw entry opens the wallet through another recorded intent.
        lobby.findViewById<View>(R.id.to_tx_iv).performClick()
        val walletIntent = waitFor { shadowOf(home).nextStartedActivity }
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, walletIntent).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.rv_withdraw_task)
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.btn_withdraw).performClick()
        // The crossword's dialog was closed and the draw paid nothing, so the wallet's tap should
        // be this user's single withdraw.
        waitFor { server.user(token).withdraws.takeIf { it.size == 1 } }
    }
}
