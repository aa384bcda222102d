/*
 * Runs RewardVideoHelper through the same ad presenter and AdLoadCallback that the task list uses,
 * against a StubServer with a signed-in user, and checks the outcome for each module type. In
 * setup the test object registers on the default EventBus, so its two Subscribe methods collect
 * SignInEvent and TaskWithdrawEvent posts in order. It unregisters before the server stops.
 * Results listeners gather the gold beans and error messages from GoldRewardModel and from the
 * helper.
 */
package unnamed

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.model.GoldRewardModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardVideoHelperTest {
    private val server = StubServer()
    private lateinit var token: String
    /**
     * Built as a field, so each test instance gets its own bare Activity to hand to the presenter
     * and the helpers.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val posted = ArrayList<Any>()

    @Subscribe
    fun onSignIn(event: SignInEvent) { posted.add(event) }

    @Subscribe
    fun onTaskWithdraw(event: TaskWithdrawEvent) { posted.add(event) }

    @Before
    fun signIn() {
        token = server.startWithUser()
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stopAndCancelCalls()
    }

    /** Results of a GoldListener: the bean of each success, the message of each error. */
    private class Results : GoldListener {
        val beans = ArrayList<GoldBean>()
        val errors = ArrayList<String?>()
        /**
         * A null bean on success fails at once through !!.
         */
        override fun onGoldResult(bean: GoldBean?, did: String?) { beans.add(bean!!) }
        override fun onError(msg: String?) { errors.add(msg) }
    }

    /** Plays the reward video for [helper] the way the task list does. */
    private fun watch(helper: RewardVideoHelper) {
        BestInterFullRewardAdPresenter.getPresenter(activity)
            .loadAd(activity, helper.getModuleType(), AdLoadCallback(helper))
    }

    @Test
    fun aWatchedDoubleVideoAddsTheDrawsGoldAgainOnce() {
        val draw = Results()
        GoldRewardModel(draw).requestGold("step")
        val bean = waitFor { draw.beans.firstOrNull() }
        val afterDraw = server.user(token).gold
        // The user's gold after the first draw equals that draw's gold, so the user started this
        // test with none.
        assertEquals(bean.gold, afterDraw)

        val doubled = Results()
        val helper = RewardVideoHelper(activity, 2000)
        // The did from the draw is passed on, and type 2000 gives the module type 翻倍.
        helper.setTaskInfo(0, "step", bean.did)
        helper.callback = doubled
        assertEquals("翻倍", helper.getModuleType())
        watch(helper)
        assertEquals(bean.gold, waitFor { doubled.beans.firstOrNull() }.gold)
        assertEquals(afterDraw + bean.gold, server.user(token).gold)

        // Watching again for the same draw ends in an error, and the gold stays at afterDraw plus
        // one bean's gold.
        watch(helper)
        waitFor { doubled.errors.firstOrNull() }
        assertEquals(1, doubled.beans.size)
        assertEquals(afterDraw + bean.gold, server.user(token).gold)
    }

    @Test
    fun eachCallbackTypePostsItsOwnEvent() {
        val sign = RewardVideoHelper(activity, 1005).apply { setTaskInfo(7, "sign", "") }
        watch(sign)
        val signIn = waitFor { posted.firstOrNull() } as SignInEvent
        // Type 1005 posts a SignInEvent that carries the position and task id given to
        // setTaskInfo.
        assertEquals(7 to "sign", signIn.position to signIn.taskId)

        val task = RewardVideoHelper(activity, 24001).apply { setTaskInfo(3, "task://kanguanggao", "") }
        assertEquals("看视频提现任务", task.getModuleType())
        watch(task)
        // This event is read at index 1 because the SignInEvent above still sits at index 0.
        val withdraw = waitFor { posted.getOrNull(1) } as TaskWithdrawEvent
        assertEquals(24001 to "task://kanguanggao", withdraw.position to withdraw.type)

        assertEquals("", RewardVideoHelper(activity, 99).getModuleType())
        // The unknown type 99 gives an empty module type, and so does resolving 5000 with -1.
        assertTrue(RewardVideoHelper(activity, 5000).resolveModuleType(5000, -1).isEmpty())
    }
}
