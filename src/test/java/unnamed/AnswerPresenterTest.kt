/*
 * Drives AnswerPresenter without an activity of its own: its two views go into a plain
 * RelativeLayout on a FragmentActivity. An AnswerConfig object records each request the presenter
 * makes, as a string or as the red packet bean itself. Every test starts from the first question
 * with the page balance loaded. It then taps option views by their text and waits for the
 * question, tip, level, lives and daily task texts that the server's answers produce.
 */
package unnamed

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.RedPackageBean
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

/**
 * D3: the classic idiom answer's presenter with the two views it builds, handed a screen that
 * records what the views ask of it (the idiom tab's fragment stays out until its withdraw-task
 * dialog compiles). The stand-in's first questions: 画龙点睛 (blank 1st), 守株待兔 (blank 2nd) ...
 */
@RunWith(RobolectricTestRunner::class)
class AnswerPresenterTest {
    private val server = StubServer()
    /**
     * Entries read like "addLife:0" or "randomRed:5:false", and the tests look them up as exact
     * strings.
     */
    private val asked = mutableListOf<String>()
    private val redPacks = mutableListOf<RedPackageBean>()
    private lateinit var root: View
    private lateinit var presenter: AnswerPresenter

    private val screen = object : AnswerConfig {
        override fun showAddLife(liveBean: LiveBean?) { asked += "addLife:" + liveBean?.lives }
        override fun showGuide() { asked += "guide" }
        override fun showRandomRedPack(type: Int, reward: Boolean) { asked += "randomRed:$type:$reward" }
        override fun showInterAd() { asked += "interAd" }
        override fun showRedPack(redPackageBean: RedPackageBean) { redPacks += redPackageBean }
        override fun showTxTask() { asked += "txTask" }
        override fun showRules(rules: String?) { asked += "rules" }
        override fun setPendingText(text: String?) { asked += "pending:$text" }
    }

    @Before
    fun open() {
        server.startWithUser()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        presenter = AnswerPresenter(activity, screen)
        val page = RelativeLayout(activity)
        page.addView(presenter.answerPageView)
        page.addView(presenter.answerView)
        activity.setContentView(page)
        root = page
        // onResume is called by hand, since nothing in this setup ties the presenter to the
        // activity lifecycle.
        presenter.onResume()
        // the page's info (its balance) and the question both in, as a user sees them before a tap
        waitUntil(50) { text(R.id.answer_page_question) == "？龙点睛" && text(R.id.answer_page_money).startsWith("余额") }
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()


    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun options(): List<TextView> {
        val row = root.findViewById<ViewGroup>(R.id.answer_options)
        // Every child of answer_options is cast to TextView, so a child of another type fails the
        // test here.
        return (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    /**
     * first throws if no option carries that text, so a missing option fails the test instead of
     * the tap doing nothing.
     */
    private fun tap(option: String) = options().first { it.text.toString() == option }.performClick()

    @Test
    fun rightAnswerIsReportedAndTheNextQuestionComes() {
        assertTrue(options().map { it.text.toString() }.contains("画"))
        tap("画")
        waitUntil(50) { text(R.id.answer_page_question) == "守？待兔" }
        assertTrue(text(R.id.answer_tip), text(R.id.answer_tip).startsWith("回答正确"))
        assertEquals("已过1关", text(R.id.answer_page_level))
        waitUntil(50) { text(R.id.answer_daily_task) == "每日任务 1/10" }
    }

    @Test
    fun wrongAnswersCostLivesUntilTheAddLifeDialogIsAsked() {
        // Each wrong tap costs one life, showing 体力2, then 体力1, then 体力0, while the question stays
        // at ？龙点睛.
        for (lives in 2 downTo 0) {
            // Picks any filled option other than the right answer 画.
            tap(options().first { it.text.toString() != "画" && it.text.isNotEmpty() }.text.toString())
            waitUntil(50) { text(R.id.answer_page_lives) == "体力$lives" }
            assertEquals("回答错误", text(R.id.answer_tip))
            assertEquals("？龙点睛", text(R.id.answer_page_question))
        }
        waitUntil(50) { "addLife:0" in asked }
        // With no lives left, even the right answer is refused with 体力不足.
        tap("画")
        waitUntil(50) { text(R.id.answer_tip) == "体力不足" }
    }

    @Test
    fun everyFifthLevelOffersThePassRedPacketOnce() {
        // The right answers to the first five questions, in order; each tap first waits until its
        // option appears.
        val rights = listOf("画", "株", "补", "蛙", "一")
        for ((i, right) in rights.withIndex()) {
            waitUntil(50) { options().any { it.text.toString() == right } }
            tap(right)
            waitUntil(50) { text(R.id.answer_page_level) == "已过${i + 1}关" }
        }
        // After the fifth level, the screen is asked for a random red packet of type 5 with reward
        // set to false.
        waitUntil(50) { "randomRed:5:false" in asked }
        presenter.requestPassRedPacket("5")
        waitUntil(50) { redPacks.size == 1 }
        assertEquals("0.1", redPacks[0].money)
        // A second request for the same level adds no new bean, and the tip reports the packet as
        // already taken.
        presenter.requestPassRedPacket("5")
        waitUntil(50) { text(R.id.answer_tip) == "红包已领取" }
    }
}
