package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.garrilix.walk.home.activity.dialogView
import com.garrilix.walk.home.activity.texts
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.network.ApiClient
import org.robolectric.shadows.ShadowDialog
import unnamed.CallbackObserver
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.KvStore
import java.util.concurrent.TimeUnit

/** D2: the idiom crossword as the answer lobby opens it. */
@RunWith(RobolectricTestRunner::class)
class AnswerQYFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signUp() {
        token = server.startWithUser()
        server.user(token).signDays = 1
        // The withdraw dialog of question 1's level counts as shown, so a solved board loads the next one.
        KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 1)
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitFor(50) { home.signupStatus.value }
    }

    @After
    fun stop() = server.stopAndCancelCalls()

    private fun tap(rv: RecyclerView, position: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        layOut(rv)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Lays the list out at a phone's width so its rows have views to tap. */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
    }

    @Test
    fun theTenthLevelOpensTheNineGridWhoseDrawIsPaid() {
        // A WeChat user who has passed nine levels; the withdraw dialog of the ninth counts as shown.
        server.user(token).wechat = arrayOf("openid-1", "小明", "")
        for (n in 1..9) {
            var passed: AnswerResultBean? = null
            ApiClient.of(null).submitIdiomAnswer("0", "$n", "0", CallbackObserver { passed = it })
            waitFor { passed }
        }
        KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 9)
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java, Intent()).setup().get()
        val board = activity.findViewById<RecyclerView>(R.id.idiom_rv)
        val keys = activity.findViewById<RecyclerView>(R.id.key_rv)
        val cells = board.adapter as AnswerIdiomAdapter
        val keyAdapter = keys.adapter as AnswerIdiomKeyAdapter
        waitFor(50) { (cells.data.any { it.isSpace } && keyAdapter.itemCount > 0).takeIf { it } }
        for (position in cells.data.indices.filter { cells.data[it].isSpace }) {
            val right = cells.data[position].rightKey
            tap(board, position)
            tap(keys, keyAdapter.data.indexOfFirst { it.answer_str == right && !it.isHide })
        }
        // The tenth level fills the round: the nine-grid opens and its draw (0.3 yuan) is paid to WeChat.
        val start = waitFor(50) { dialogView(R.id.start_iv) }
        // tapped once the grid shows its cells, as a user sees them
        waitFor(50) { (dialogView(R.id.grid_view) as GridView?)?.adapter?.takeIf { it.count > 0 } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        start.performClick()
        waitFor(50) { dialogView(R.id.layout_wechat) }.performClick()
        dialogView(R.id.tv_confirm)!!.performClick()
        // The payout shows its money.
        val paid = waitFor(50) { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.layAmountTv) != null } }
        assertEquals(listOf("0.3", "wx"), server.user(token).withdraws.single().take(2))
        waitFor(50) { texts(paid.window!!.decorView).takeIf { "0.30" in it } }
    }

    /** D8: the crossword's sign-in days, once day 1 is signed there, mark it. */
    @Test
    fun aSignedDayShowsItsMark() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java, Intent()).setup().get()
        val sign = waitFor(50) { activity.findViewById<ImageView>(R.id.answer_sign_iv)?.takeIf { it.isShown } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        sign.performClick()
        waitFor(50) { dialogView(R.id.tv_sign_in) }.performClick()
        // the icon turns to signed once the sign-in is answered
        waitFor(50) { shadowOf(sign.drawable).createdFromResId.takeIf { it == R.mipmap.icon_answer_signed } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        sign.performClick()
        val mark = waitFor(50) { (dialogView(R.id.gv_sign_in) as GridView?)?.getChildAt(0)?.findViewById<View>(R.id.iv_sign_success)?.takeIf { it.isShown } }
        assertTrue(mark.width > 0 && mark.height > 0)
    }

    @Test
    fun aWrongKeyStaysRedAndRightKeysSolveTheBoardForTheNextQuestion() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java, Intent()).setup().get()
        val board = activity.findViewById<RecyclerView>(R.id.idiom_rv)
        val keys = activity.findViewById<RecyclerView>(R.id.key_rv)
        val cells = board.adapter as AnswerIdiomAdapter
        val keyAdapter = keys.adapter as AnswerIdiomKeyAdapter
        waitFor(50) { (cells.data.count { it.id != -1 } == 7 && keyAdapter.itemCount > 0).takeIf { it } }
        // Question 1 crosses 一心一意 and 心想事成; its blanks are 意, 想 and 成.
        val blanks = cells.data.indices.filter { cells.data[it].isSpace }
        assertEquals(listOf("意", "想", "成"), blanks.map { cells.data[it].rightKey }.sortedBy { "意想成".indexOf(it) })

        val first = blanks.first { cells.data[it].rightKey == "意" }
        tap(board, first)
        tap(keys, keyAdapter.data.indexOfFirst { it.answer_str == "想" })
        layOut(board)
        val cell = board.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.tv_idiom)
        assertEquals("想", cell.text.toString())
        assertEquals(Color.RED, cell.currentTextColor)
        assertTrue(!cells.data[first].isComplete)

        for (position in blanks) {
            val right = cells.data[position].rightKey
            tap(board, position)
            tap(keys, keyAdapter.data.indexOfFirst { it.answer_str == right && !it.isHide })
        }
        // The solved board is submitted and question 2 (马到成功 / 功成名就) is laid out.
        waitFor(50) { cells.data.firstOrNull { it.idiom == "到" } }
    }
}
