/*
 * Drives the crossword's withdraw dialog with a StubServer user whose state the setup builds
 * through the real view models. The setup signs one day, gives the account money, signs the user
 * up and submits one answer, so that opening AnswerQYActivity shows PassTxTaskDialogFragment. The
 * withdrawTheFirstRule helper finds that dialog inside the crossword fragment's child fragment
 * manager, lays out its list and taps the first rule. The tests then check the outside-touch
 * close, a WeChat payout and an Alipay refusal. AliAuthHelper.cancelled is shared between tests,
 * so teardown resets it.
 */
package com.garrilix.answer.dialog

import com.garrilix.common.network.stopAndCancelCalls
import com.garrilix.common.utils.ali.AliAuthHelper
import android.view.View
import com.garrilix.walk.home.activity.texts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** D4: the crossword's withdraw dialog once the first withdraw level (0.3 yuan) is reached. */
@RunWith(RobolectricTestRunner::class)
class PassTxTaskDialogFragmentTest {
    private val server = StubServer()
    /**
     * Set in the setup by startWithUser and used by every test to reach this user's server record.
     */
    private lateinit var token: String

    @Before
    fun reachTheFirstWithdrawLevel() {
        token = server.startWithUser()
        // A signed day is needed, because the sign-up below is refused without one.
        server.user(token).signDays = 1
        server.user(token).money = 1.0
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        // Blocks until the sign-up has an answer, since the submitted answer below counts only for
        // a signed-up user.
        waitFor(50) { home.signupStatus.value }
        val quiz = AnswerQYViewModel()
        quiz.submitAnswer("1", "1", "0")
        waitFor(50) { quiz.answerResult.value }
    }

    @After
    fun stop() {
        server.stopAndCancelCalls()
        // A test that sets the flag would otherwise leave Alipay refusing in later tests.
        AliAuthHelper.cancelled = false
    }

    /** Opens the crossword; the reached level shows the dialog; taps the 0.3 yuan rule. */
    private fun withdrawTheFirstRule() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        val rules = waitFor(50) {
            // The dialog is a child of the crossword fragment, so it is looked up in that
            // fragment's child manager, not the activity's.
            val dialog = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
                .findFragmentByTag("PassTxTaskDialogFragment") as PassTxTaskDialogFragment?
            dialog?.view?.findViewById<RecyclerView>(R.id.taskRecyclerView)?.takeIf { it.adapter != null }
        }
        // Runs the main looper's pending work for a second, so the adapter's rows are posted
        // before layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rules.layout(0, 0, 1080, rules.measuredHeight)
        // Position 0 is the 0.3 yuan rule, and its txTargetTv is the tap target.
        rules.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txTargetTv).performClick()
    }

    /** A touch outside closes the dialog as its close button does: the crossword loads its question again. */
    @Test
    fun aTouchOutsideClosesTheDialogAndTheCrosswordGoesOn() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        val crossword = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val dialog = waitFor(50) {
            crossword.childFragmentManager.findFragmentByTag("PassTxTaskDialogFragment") as PassTxTaskDialogFragment?
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Scoped to the crossword fragment, the provider returns the same view model that the
        // fragment observes.
        val quiz = ViewModelProvider(crossword)[AnswerQYViewModel::class.java]
        // Kept so that the reload can be told apart by identity below.
        val shown = quiz.questionResult.value!!
        // Android cancels a dialog on a touch outside it.
        dialog.requireDialog().cancel()
        // !== asks for a new result object, so a reloaded question counts even when its content
        // equals the shown one.
        waitFor(50) { quiz.questionResult.value?.takeIf { it !== shown } }
    }

    @Test
    fun atThePointThreeBoundaryABoundWeChatIsPaid() {
        // A bound WeChat account, so the withdraw needs no account prompt.
        server.user(token).wechat = arrayOf("openid", "小明")
        withdrawTheFirstRule()
        waitFor(50) { server.user(token).withdraws.takeIf { it.isNotEmpty() } }
        // Index 1 of a withdraw record holds the channel, and "wx" is WeChat.
        assertEquals("wx", server.user(token).withdraws.last()[1])
        // The paid withdraw's dialog tells the amount.
        waitFor(50) {
            ShadowDialog.getShownDialogs().firstOrNull { texts(it.window!!.decorView).containsAll(listOf("提现成功", "0.3元")) }
        }
    }

    @Test
    fun withNoAccountBoundAlipayIsAskedAndItsRefusalStopsTheWithdraw() {
        // Makes the Alipay binding fail as if the user refused it.
        AliAuthHelper.cancelled = true
        withdrawTheFirstRule()
        waitFor(50) { ShadowToast.getTextOfLatestToast()?.takeIf { it == "绑定支付宝失败！" } }
        // The refusal stops the flow before any withdraw reaches the server.
        assertTrue(server.user(token).withdraws.isEmpty())
    }
}
