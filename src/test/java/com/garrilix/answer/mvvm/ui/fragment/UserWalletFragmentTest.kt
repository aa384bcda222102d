/*
 * Drives the answer wallet screen against a local server. signIn uses the app's own view models to
 * sign up, answer the first level right and bind WeChat. withdrawFirstLevel then opens the wallet
 * from the lobby and taps that level's withdraw button. Each test sets the server-side balance
 * before the tap, then checks the server's withdraw record, the balance and the screen or toast.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** D7: the answer wallet, opened from the lobby's withdraw entry. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    /**
     * JUnit builds a new test instance, and so a new server, for each test.
     */
    private val server = StubServer()
    private lateinit var token: String

    /** Signed up, one right answer (the first level) and WeChat bound, as the app's own calls leave it. */
    @Before
    fun signIn() {
        // This starts the server, points ApiClient at it and stores the token and user id where
        // the app reads its signed-in user, so the view-model calls below go to this server as
        // this user.
        token = server.startWithUser()
        // A signed day is needed before the sign-up request is accepted (see
        // AnswerHomeViewModelTest.signingUpStartsTheChallenge).
        server.user(token).signDays = 1
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitFor { home.signupStatus.value }
        val qy = AnswerQYViewModel()
        qy.getQuestionData()
        val question = waitFor { qy.questionResult.value }.questions
        // Submitting the question's own id and number counts as one right answer; the view-model
        // tests see cgNum become 1.
        qy.submitAnswer(question.id.toString(), question.question_num.toString(), "0")
        waitFor { qy.answerResult.value }
        val wallet = UserWalletViewModel()
        wallet.requestWechatAuth("小明", "openid-1", "", "", "", "男", "")
        // takeIf keeps waiting while the result is false, so only a successful bind ends the wait.
        waitFor { wallet.wxBindResult.value?.takeIf { it } }
    }

    /**
     * In-flight calls are cancelled before the server stops, so none reports an error inside the
     * next test.
     */
    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** Opens the wallet from the lobby and taps the first level's withdraw button. */
    private fun withdrawFirstLevel(): View {
        val home = startHome()
        val lobby = home.openAnswerTab()
        // The clock moves one second before the tap, the same step the other screens' taps take.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        lobby.findViewById<View>(R.id.to_tx_iv).performClick()
        // Robolectric records the started activity instead of launching it, so the wallet host is
        // built from this intent by hand.
        val intent = shadowOf(home).nextStartedActivity
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        // first throws if the host did not add a UserWalletFragment.
        val root = host.supportFragmentManager.fragments.first { it is UserWalletFragment }.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_withdraw_task)
        // This waits until row 0, the first level, is bound before tapping its button.
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.btn_withdraw).performClick()
        return root
    }

    @Test
    fun levelWithdrawPassesItsChecksAndPays() {
        // With 1.0 and a first level that pays 0.3, the expected balance afterwards is 0.7.
        server.user(token).money = 1.0
        val root = withdrawFirstLevel()
        // This waits until exactly one withdraw is recorded, so the pay step has reached the
        // server.
        waitFor { server.user(token).withdraws.takeIf { it.size == 1 } }
        assertEquals(0.7, server.user(token).money, 1e-9)
        // The screen refreshes its balance asynchronously, so the wait lasts until the text reads
        // 0.7.
        assertEquals("0.7", waitFor { root.findViewById<TextView>(R.id.tv_money).text.toString().takeIf { it == "0.7" } })
    }

    @Test
    fun levelAboveTheBalanceIsRefusedBeforeAnyRequest() {
        // A balance of 0.1 is below the first level's 0.3. The empty withdraw list shows that the
        // refusal happens before any request.
        server.user(token).money = 0.1
        withdrawFirstLevel()
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.user(token).withdraws.size)
    }
}
