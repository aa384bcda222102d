package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import com.garrilix.walk.home.activity.texts
import android.widget.GridView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.plays.activity.LuckyFlopActivity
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
import java.util.concurrent.TimeUnit

/** D6: the nine-cell lottery as the lucky-flop screen hosts it. */
@RunWith(RobolectricTestRunner::class)
class NineLotteryFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun drawStopsAtTheServersCellAndAsksHowToWithdrawIt() {
        val activity = Robolectric.buildActivity(LuckyFlopActivity::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.grid_view)
        waitFor(50) { grid.adapter?.takeIf { it.count == 8 } }
        assertEquals("谢谢参与", texts(grid.adapter.getView(2, null, grid)).single())

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.start_iv).performClick()
        // The first draw stops at 0.3 yuan; with no Alipay bound the way is asked for.
        waitFor(50) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("请选择提现方式"))
    }
}
