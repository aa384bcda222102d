/*
 * Checks the evaluation list tab inside the real main screen against the stub server. Setup builds
 * the main activity, switches to the second tab and waits for the first evaluation's title, so
 * each test starts with a filled list. The tests read the rows and follow a tap to the intent it
 * starts. The last test checks that a finished-evaluation event makes the list reload its counts.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.CallbackObserver
import unnamed.FinishToolEvent

/** The evaluation list: the main screen's second page. */
@RunWith(RobolectricTestRunner::class)
class ToolMainEvaluateFragmentTest {
    private val server = StubServer()
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        server.startWithUser()
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        main.findViewById<View>(com.weldeza.home.R.id.navigation_second)!!.performClick()
        list = main.supportFragmentManager.fragments.first { it is ToolMainEvaluateFragment }
            .requireView().findViewById(R.id.recycler)!!
        waitFor("颈椎健康评测", list)
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Waits up to 5 s until a view under [root] shows [text]; true once it does. */
    private fun waitFor(text: String, root: View): Boolean {
        val found = ArrayList<View>()
        val end = System.currentTimeMillis() + 5000
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        }
        return found.isNotEmpty()
    }

    @Test
    fun listShowsTheServersEvaluationsAndATapOpensTheFirstScreen() {
        // The stub server lists three evaluations.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(waitFor("情绪自动思维心理评测", list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val why = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertTrue(waitFor("为什么要做颈椎健康评测？", why.window.decorView))
        assertEquals(ToolEvaluateWhyFragment::class, why.supportFragmentManager.fragments.first()::class)
    }

    @Test
    fun thirdRowOpensThePainLevelEvaluationWithItsId() {
        list.scrollToPosition(2)
        // scrollToPosition only requests a layout, so laying out a tall list here creates row 2's
        // view holder at once.
        list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent names the fragment class and carries the row's id in its arguments
        // bundle, as createIntent packs them.
        assertEquals(ToolEvaluatePainLevelFragment::class.java.name, intent.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT))
        assertEquals("3", intent.getBundleExtra(BaseReplaceFragmentActivity.EXTRA_ARGUMENTS)!!.getString("id"))
    }

    @Test
    fun finishingAnEvaluationReloadsTheCounts() {
        var done = false
        // Submits ten answers for evaluation 1 directly through the API so that the server's count
        // changes. The callback sets done on a non-null reply.
        ApiClient.of(null).submitEvaluateTimu("1", List(10) { "0" }.joinToString(","), CallbackObserver { done = it != null })
        // Waits at most 500 rounds of 10 ms, idling the looper so the callback can run.
        repeat(500) { if (!done) Thread.sleep(10).also { ShadowLooper.idleMainLooper() } }
        // Posted only after the submit has landed, so the reload this event triggers fetches the
        // new count.
        EventBus.getDefault().post(FinishToolEvent())
        assertTrue(waitFor("1人测过", list))
    }
}
