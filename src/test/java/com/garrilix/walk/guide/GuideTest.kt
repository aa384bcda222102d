/*
 * Checks the home screen's guide overlays on a started home screen: the unlock-withdraw guide's
 * text in its two modes, the guide finger's walk through a new user's step page, and the withdraw
 * guide component's tap callback. The first and last tests build a guide with GuideBuilder around
 * the tab bar and read views from the window's decor view. The finger test signs a user in on a
 * stub server and opens the step tab. It then taps the header bubbles in order, waiting after each
 * tap for GuideFingerHelper to move to the next step.
 */
package com.garrilix.walk.guide

import com.garrilix.common.network.stopAndCancelCalls
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.binioter.guideview.GuideBuilder
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.openStepTab
import com.garrilix.walk.home.activity.startHome
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.view.binder.HomeTaskItemBinder
import com.garrilix.walk.home.view.component.ComponentTxGuide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @Test
    fun theWithdrawGuideNamesTheLevelsOnlyInLevelMode() {
        val home = startHome()
        val target = home.findViewById<View>(R.id.home_tab_layout)
        var shown = false
        // Modes 0 and 1 each get their own guide, which is shown and dismissed before the next
        // one, so the content view read is always the one just shown. With 5 as the level count,
        // mode 0 names the five levels and mode 1 does not.
        val texts = listOf(0, 1).map { mode ->
            val guide = GuideBuilder().setTargetView(target).addComponent(GuideUnlockWithdraw(target, mode, 5))
                .setOnVisibilityChangedListener(object : EmptyGuideListener() {
                    override fun onShown() {
                        // Set from the visibility listener, so the assertion proves onShown fired
                        // for at least one of the two guides.
                        shown = true
                    }
                }).createGuide()
            guide.show(home)
            val text = home.window.decorView.findViewById<TextView>(R.id.tv_guide_content).text.toString()
            guide.dismiss()
            text
        }
        assertEquals(listOf("玩5关解锁提现资格", "完成任务即可解锁提现"), texts)
        assertTrue(shown)
    }

    /**
     * C16: once the step page's header is in, a new user's guide finger points at its first step, the cash-red bubble;
     * after the cash-red and sign bubbles, step 2 puts it on the first task row's button (看视频领金币300).
     */
    @Test
    fun aNewUsersStepPageShowsTheGuideFinger() {
        // This test creates its own server and stops it in finally, because the class has no setup
        // or teardown.
        val server = StubServer()
        server.startWithUser()
        try {
            val home = openStepTab()
            val finger = waitFor(400) { home.findViewById<View>(R.id.guideFingerView) }
            // Type 0 is the step the finger starts on, before any bubble is tapped.
            assertEquals(0, GuideFingerHelper.getCurrentTask()?.type)
            // each bubble tapped brings the next step a second later
            for ((bubble, next) in listOf(R.id.task_lay_right_bottom to 1, R.id.task_lay_left_bottom to 2)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
                home.findViewById<View>(bubble).performClick()
                // Waits until the helper's current step has the expected type:
                // task_lay_right_bottom leads to 1, then task_lay_left_bottom leads to 2.
                waitFor(100) { GuideFingerHelper.getCurrentTask()?.takeIf { it.type == next } }
            }
            // Runs the pending main-looper work, so the task rows are bound and the finger is laid
            // out for step 2 before positions are read.
            ShadowLooper.idleMainLooper()
            // Entry 0 of guideBtnLays must exist by now. Its grandparent view holds the row's
            // title.
            val row = HomeTaskItemBinder.guideBtnLays[0]!!
            assertEquals("看视频领金币", (row.parent.parent as View).findViewById<TextView>(R.id.title).text.toString())
            val at = IntArray(2).also { finger.getLocationInWindow(it) }
            val button = Rect().also { row.getGlobalVisibleRect(it) }
            // The finger counts as on the button when its centre lies inside the button's visible
            // rectangle. The centre is the window x plus half the width, and y plus half the
            // height: a finger 40 wide at x 100 has its centre x at 120.
            assertTrue("finger at ${at.toList()}, button $button", button.contains(at[0] + finger.width / 2, at[1] + finger.height / 2))
        } finally {
            server.stopAndCancelCalls()
        }
    }

    @Test
    fun tappingTheWithdrawItemCopyRunsTheCallback() {
        val home = startHome()
        val target = home.findViewById<View>(R.id.home_tab_layout)
        var tapped = 0
        // The callback counts taps on the atmTxIv image, so the test can tell whether the tap
        // reached it.
        val component = ComponentTxGuide(target, 0, 1).apply { callback = { tapped++ } }
        GuideBuilder().setTargetView(target).addComponent(component).createGuide().show(home)
        // Idles the looper so the guide's views are attached before the tap.
        ShadowLooper.idleMainLooper()
        home.window.decorView.findViewById<View>(R.id.atmTxIv).performClick()
        assertEquals(1, tapped)
    }
}
