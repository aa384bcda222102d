/*
 * Covers the evaluation screens' edge cases, each opened directly with its arguments rather than
 * reached through the list. The cases are a page left unanswered, where a toast appears and the
 * question counter stays put, and the score values on either side of each result band's boundary.
 * The last case is a pain-level submit that the server refuses. Each screen is hosted by building
 * BaseReplaceFragmentActivity from the intent that createIntent makes. The stub server is signed
 * in before every test and stopped after it.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.KvStore

/** B13's branches: unanswered pages, the score bands' edges, a refused submit. */
@RunWith(RobolectricTestRunner::class)
class ToolEvaluateBranchTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** Opens [fragment] with [args] in its host, as the screens open one another. */
    private fun open(fragment: Fragment, vararg args: Pair<String, Any?>): FragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(
            fragment.apply { arguments = bundleOf(*args) }, RuntimeEnvironment.getApplication())).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    @Test
    fun unansweredPageStaysWithAToast() {
        // Five questions as the intro page stores them; the third is the psychic evaluation's slider.
        val timu = List(5) { ToolEvaluateTiMuModel.Timu("题$it", if (it == 2) "[]" else "[\"否\",\"是\"]") }
        // Written before the health page opens, so the page finds the five questions under this
        // key.
        KvStore.putString("health_timu_list", Gson().toJson(timu))
        val health = open(ToolEvaluateHealthFragment(), "id" to "1")
        // Tapping next with no option chosen must not advance: the toast appears and the indicator
        // still reads 1/5.
        health.findViewById<View>(R.id.next_button)!!.performClick()
        assertEquals("请先选择某一个选项", ShadowToast.getTextOfLatestToast())
        assertEquals("1/5", health.findViewById<TextView>(R.id.page_indicator_tv)!!.text)

        val psychic = open(ToolEvaluatePsychicFragment(), "id" to "2")
        // Answers the first two pages by tapping the first option chip of each page fragment,
        // which ViewPager2 tags "f" plus its position, then advances. The third page, the slider,
        // is left untouched.
        for (page in 0..1) {
            psychic.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<FlowTagLayout>(R.id.flow_tag_layout)!!.getChildAt(0).performClick()
            psychic.findViewById<View>(R.id.next_button)!!.performClick()
        }
        psychic.findViewById<View>(R.id.next_button)!!.performClick()
        assertEquals("请先滑动选择", ShadowToast.getTextOfLatestToast())
        assertEquals("3/5", psychic.findViewById<TextView>(R.id.question_number_tv)!!.text)
    }

    @Test
    fun scoreBandsMeetAtTheirEdges() {
        // Each pair sits on one side of a band edge, so 20 and 21 must get different labels, as
        // must 60 and 61.
        for ((score, level) in listOf(20 to "良好", 21 to "一般", 60 to "较差", 61 to "极差")) {
            val page = open(ToolEvaluateResultFragment(), "type" to 0,
                "result_data" to Gson().toJson(ToolEvaluateTiMuResultModel.Result(score, "", "")))
            assertEquals(level, page.findViewById<TextView>(R.id.tv_level)!!.text)
        }
        // The pain result has its own bands. A score of 0 gives an empty, hidden label, 3 and 4
        // fall in neighbouring bands, and 7 gets a third label.
        for ((score, level) in listOf(0 to "", 3 to "轻度", 4 to "中度", 7 to "重度")) {
            val page = open(ToolEvaluatePainLevelResultFragment(),
                "result_data" to Gson().toJson(ToolEvaluateTiMuResultModel.Result(score, "", "")))
            val text = page.findViewById<TextView>(R.id.result_status_tv)!!
            assertEquals(level, text.text)
            assertEquals(score != 0, text.visibility == View.VISIBLE)
        }
    }

    @Test
    fun refusedSubmitKeepsThePainPage() {
        val pain = open(ToolEvaluatePainLevelFragment(), "id" to "3")
        // Replaced after the page has loaded, so only the submit carries the token the stub server
        // rejects.
        KvStore.putString("USER_TOKEN", "expired")
        pain.findViewById<SeekBar>(R.id.seekBar)!!.progress = 30
        pain.findViewById<View>(R.id.submit_button)!!.performClick()
        // Waits up to 5 s for the page's error log, idling the main looper so the failed reply is
        // delivered.
        val end = System.currentTimeMillis() + 5000
        while (ShadowLog.getLogsForTag("serverError").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("createObserver: true,11007,登录已失效，请重新登录", ShadowLog.getLogsForTag("serverError").last().msg)
        // A refused submit must neither open the result screen nor close the pain page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(pain.isFinishing)
    }
}
