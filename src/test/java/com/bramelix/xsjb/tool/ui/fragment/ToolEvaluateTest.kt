/*
 * Walks two evaluations end to end, starting from the main screen's second tab, against the stub
 * server. Setup signs in, starts the main screen, switches tabs and keeps the evaluation list.
 * Each test taps a row and then builds every following screen from the intent the previous tap
 * started, because launching only records the intent. waitFor is used wherever a server reply or a
 * layout pass must land first.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore

/** B13: the evaluations, opened from the main screen's second page. */
@RunWith(RobolectricTestRunner::class)
class ToolEvaluateTest {
    private val server = StubServer()
    /**
     * nextStartedActivity hands out each recorded intent once, in start order, so each read picks
     * up the screen opened by the latest tap.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /** The evaluation list on the main screen's second page. */
    private lateinit var list: RecyclerView

    @Before
    fun openEvaluationPage() {
        server.startWithUser()
        val main = startMainScreen()
        main.findViewById<View>(com.weldeza.home.R.id.navigation_second)!!.performClick()
        list = main.supportFragmentManager.fragments.first { it is ToolMainEvaluateFragment }
            .requireView().findViewById(R.id.recycler)!!
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()


    @Test
    fun healthEvaluationAnsweredThroughShowsItsBand() {
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val why = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, app.nextStartedActivity).setup().get()
        // The intro screen stores the question list under this key once it has loaded. The health
        // screen opened next needs that list, so the test waits for a non-empty value before
        // starting.
        waitFor { KvStore.getString("health_timu_list").ifEmpty { null } }
        assertEquals("共10题", waitFor { why.findViewById<TextView>(R.id.tv_question_count)!!.text.ifEmpty { null } })
        why.findViewById<View>(R.id.tv_start)!!.performClick()
        val health = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, app.nextStartedActivity).setup().get()
        // The second option of each of the 10 questions: 10 of 50 points, 20%, the top of the first band.
        for (page in 0 until 10) {
            // Each question is a fragment tagged "f" plus its position. The second option chip is
            // tapped once that page exists.
            waitFor { health.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<FlowTagLayout>(R.id.flow_tag_layout)!!.getChildAt(1) }.performClick()
            health.findViewById<View>(R.id.next_button)!!.performClick()
        }
        // The result screen starts after the tenth next, possibly only once the submit reply
        // arrives, so the intent itself is waited for.
        val result = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, waitFor { app.nextStartedActivity }).setup().get()
        assertEquals("20%", result.findViewById<TextView>(R.id.tv_percent)!!.text)
        assertEquals("良好", result.findViewById<TextView>(R.id.tv_level)!!.text)
        assertEquals("你的颈椎功能良好，日常生活基本不受颈部影响。", result.findViewById<TextView>(R.id.tv_result_desc)!!.text)
    }

    @Test
    fun painLevelSliderSubmitsAndShowsItsLevel() {
        // Scrolls first so that row 2 gets a view holder to tap.
        list.scrollToPosition(2)
        waitFor { list.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val pain = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, app.nextStartedActivity).setup().get()
        waitFor { pain.findViewById<TextView>(R.id.question_tv)!!.text.ifEmpty { null } }
        // Setting progress fires the slider's listener. A progress of 57 must read as 5 points,
        // and that score, 5, is what the result page shows after the submit.
        pain.findViewById<SeekBar>(R.id.seekBar)!!.progress = 57
        assertEquals("5 分 中度疼痛", pain.findViewById<TextView>(R.id.score_label_tv)!!.text)
        pain.findViewById<View>(R.id.submit_button)!!.performClick()
        val result = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, waitFor { app.nextStartedActivity }).setup().get()
        assertEquals("5", result.findViewById<TextView>(R.id.top_text_tv)!!.text)
        assertEquals("中度", result.findViewById<TextView>(R.id.result_status_tv)!!.text)
    }
}
