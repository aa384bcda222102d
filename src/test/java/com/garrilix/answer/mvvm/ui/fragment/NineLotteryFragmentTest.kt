package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import com.garrilix.walk.home.activity.dialogView
import com.garrilix.walk.home.activity.popupViews
import com.garrilix.walk.home.activity.texts
import android.widget.GridView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.plays.activity.LuckyFlopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** D6: the nine-cell lottery as the lucky-flop screen hosts it. */
@RunWith(RobolectricTestRunner::class)
class NineLotteryFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun drawStopsAtTheServersCellAndAsksHowToWithdrawIt() {
        val grid = openAndDraw().findViewById<GridView>(R.id.grid_view)
        assertEquals("谢谢参与", texts(grid.adapter.getView(2, null, grid)).single())
        // The first draw stops at 0.3 yuan; with no Alipay bound the way is asked for.
        waitFor(50) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("请选择提现方式"))
    }

    /** Opens the page and taps its draw once the grid shows its cells. */
    private fun openAndDraw(): LuckyFlopActivity {
        val activity = Robolectric.buildActivity(LuckyFlopActivity::class.java).setup().get()
        waitFor(50) { activity.findViewById<GridView>(R.id.grid_view).adapter?.takeIf { it.count == 8 } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.start_iv).performClick()
        return activity
    }

    /** Pays the drawn prize to WeChat: the page stays under the payout, and taking it (开心收下) closes the page. */
    private fun payToWechatAndTakeIt(page: LuckyFlopActivity) {
        waitFor(50) { dialogView(R.id.layout_wechat) }.performClick()
        dialogView(R.id.tv_confirm)!!.performClick()
        val take = waitFor(50) { dialogView(R.id.openIv) }
        assertFalse(page.isFinishing)
        take.performClick()
        waitUntil { page.isFinishing }
    }

    @Test
    fun aLostDrawsContinueDrawsAgainAndThePayoutsEndClosesThePage() {
        server.user(token).wechat = arrayOf("openid-1", "小明", "")
        // The first draw (0.3 yuan) is paid.
        payToWechatAndTakeIt(openAndDraw())
        // The next draw lands on 谢谢参与; 继续抽奖 plays the video and draws again (0.5 yuan).
        val page = openAndDraw()
        waitFor(50) { dialogView(R.id.btn_primary) }.performClick()
        payToWechatAndTakeIt(page)
        assertEquals(listOf("0.3", "0.5"), server.user(token).withdraws.map { it[0] })
    }

    /** The crossword's tenth level offers the grid over the page; leaving the page and coming back while the WeChat payout is asked still pays it. */
    @Test
    fun theCrosswordsDrawIsPaidThoughThePageWasLeftMeanwhile() {
        server.user(token).signDays = 1
        server.user(token).wechat = arrayOf("openid-1", "小明", "")
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitFor(50) { home.signupStatus.value }
        // Three free passes of three levels each leave the challenge a level short of its tenth.
        val quiz = AnswerQYViewModel()
        for (n in 1..3) {
            quiz.submitAnswer("$n", "$n", "1")
            waitFor(50) { quiz.answerResult.value?.takeIf { it.cgNum == 3 * n } }
        }
        val page = Robolectric.buildActivity(AnswerQYActivity::class.java).setup()
        val crossword = page.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The reached withdraw level's dialog comes first; it is closed, then a free pass reaches the tenth level.
        waitFor(50) { crossword.childFragmentManager.findFragmentByTag("PassTxTaskDialogFragment")?.view?.findViewById<View>(R.id.closeIv) }.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.get().findViewById<View>(R.id.ad_pass_layout).performClick()
        val grid = waitFor(50) { page.get().supportFragmentManager.findFragmentByTag(NineLotteryFragment.dialogTag)?.view }
        waitFor(50) { grid.findViewById<GridView>(R.id.grid_view).adapter?.takeIf { it.count == 8 } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        grid.findViewById<View>(R.id.start_iv).performClick()
        waitFor(50) { dialogView(R.id.layout_wechat) }.performClick()
        dialogView(R.id.tv_confirm)!!.performClick()
        // The user leaves the page a while, then comes back to it.
        page.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.restart().start().resume()
        // The payout shows (under the crossword's next withdraw dialog).
        waitFor(50) { popupViews().firstNotNullOfOrNull { it.findViewById<View>(R.id.openIv) } }
    }
}
