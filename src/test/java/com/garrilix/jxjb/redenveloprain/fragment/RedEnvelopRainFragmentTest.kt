package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.callsSettled
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.popupViews
import com.garrilix.walk.home.activity.startHome
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.CallbackObserver
import unnamed.KvStore
import unnamed.RequestCallback

/** E2: the home screen's rain tab: the rain's money and what is left to the 100 yuan, the game and the tasks. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
        KvStore.putFloat("cur_money", 0f)
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun theRainTabShowsTheMoneyAndTheGap() {
        // The user has signed up to the rain (its first 99.5 yuan).
        var signed: RedSignInfoBean? = null
        ApiClient.create(this).signRedEnvelopRain("2", CallbackObserver<RedSignInfoBean> { signed = it })
        waitFor { signed }
        val home = startHome()
        waitFor { home.getTabIds().takeIf { HomeViewPageEvent.HOME_HBY_PAGE in it } }
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
        val money = home.findViewById<TextView>(R.id.money_tv)!!
        waitFor { money.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(HomeViewPageEvent.HOME_HBY_PAGE, home.getSelectedPage())
        assertEquals("99.50", money.text.toString())
        assertEquals("离提现100元仅差0.5元", home.findViewById<TextView>(R.id.cash_tv)!!.text.toString())
        assertEquals("剩余4次机会", home.findViewById<TextView>(R.id.chance_tv)!!.text.toString())
        // The start opens the game for a result: a round there (one fall used) shows on coming back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        home.findViewById<TextView>(R.id.start_btn)!!.performClick()
        val game = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(RedEnvelopRainFallingFragment::class.java.name, game.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT))
        var used: RedFallInfoBean? = null
        ApiClient.create(this).consumeRedFall(RequestCallback<RedFallInfoBean>({ used = it }, {}))
        waitFor { used }
        shadowOf(home).receiveResult(game, Activity.RESULT_CANCELED, null)
        waitFor { home.findViewById<TextView>(R.id.chance_tv)!!.text.toString().takeIf { it == "剩余3次机会" } }
    }

    @Test
    // A phone's height: the task list sits below the rain's header, which fills a smaller screen
    @Config(qualifiers = "w360dp-h780dp")
    fun aNewUserSignsUpPlaysARoundComesBackToARefreshedTabAndClaimsTheVideoTask() {
        val app = RuntimeEnvironment.getApplication()
        val home = startHome()
        waitFor { home.getTabIds().takeIf { HomeViewPageEvent.HOME_HBY_PAGE in it } }
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
        val tab = waitFor { home.supportFragmentManager.fragments.filterIsInstance<RedEnvelopRainFragment>().firstOrNull()?.view }
        // The first visit's dialog opens the sign-up; it counts up to its money and moves on.
        val open = waitFor { popupViews().firstNotNullOfOrNull { it.findViewById<View>(R.id.open_iv) } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        open.performClick()
        val signUp = shadowOf(home).nextStartedActivityForResult
        shadowOf(app).clearNextStartedActivities()
        open(signUp.intent)
        waitFor { KvStore.getString("random_money", "0").takeIf { it == "99.5" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val result = open(shadowOf(app).nextStartedActivity)
        // 去抢红包 plays the ad, then the rain opens; a round catches one envelope.
        result.findViewById<TextView>(R.id.ensure_tv)!!.performClick()
        val game = open(waitFor { shadowOf(app).nextStartedActivity })
        val fragment = game.supportFragmentManager.fragments.single() as RedEnvelopRainFallingFragment
        val field = game.findViewById<FrameLayout>(R.id.rain_layout)!!
        fragment.mViewModel.redFallConsumeLiveData.observe(fragment) { field.getChildAt(0).performClick() }
        // started once the page shows its chances, as a user sees them
        waitFor { game.findViewById<TextView>(R.id.remain_tv)!!.text.toString().takeIf { it == "剩余4次机会" } }
        game.findViewById<TextView>(R.id.start_tv)!!.performClick()
        waitFor { game.findViewById<TextView>(R.id.remain_tv)!!.text.toString().takeIf { it == "剩余3次机会" } }
        val coins = game.findViewById<TextView>(R.id.coin_tv)!!.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor { popupViews().firstNotNullOfOrNull { it.findViewById<View>(R.id.money_change_tv) } }.performClick()
        assertTrue(game.isFinishing)
        // Back on the tab, where the sign-up's result arrives as Android hands it over on return.
        home.activityResultRegistry.dispatchResult(signUp.requestCode, Activity.RESULT_CANCELED, null)
        waitFor { tab.findViewById<TextView>(R.id.money_tv)!!.text.toString().takeIf { it == "99.50" } }
        assertEquals("+${coins}金币", tab.findViewById<TextView>(R.id.gold_add_tv)!!.text.toString())
        assertEquals("剩余3次机会", tab.findViewById<TextView>(R.id.chance_tv)!!.text.toString())
        // The video task: 去完成 plays the video; its reward (one more rain) comes once the video has closed.
        val tasks = tab.findViewById<RecyclerView>(R.id.recycler)!!
        tasks.scrollToPosition(3)
        val video = waitFor(20) { tasks.findViewHolderForAdapterPosition(3)?.itemView }
        assertEquals("看视频", video.findViewById<TextView>(R.id.item_title_tv).text.toString())
        video.findViewById<View>(R.id.item_action_tv).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "恭喜获得\n红包雨次数+1" } }
        waitFor { tab.findViewById<TextView>(R.id.chance_tv)!!.text.toString().takeIf { it == "剩余4次机会" } }
    }

    /** Signs up, does every task and plays every rain. */
    private fun finishTheRain() {
        call<RedSignInfoBean> { api, cb -> api.signRedEnvelopRain("2", cb) }
        for (id in 1..4) {
            call<RedInfoBean> { api, cb -> api.clickRedTask("$id", cb) }
            call<RedInfoBean> { api, cb -> api.receiveRedTaskReward("$id", cb) }
        }
        repeat(8) { call<RedFallInfoBean> { api, cb -> api.consumeRedFall(cb) } }
    }

    /** E5: each visit to a finished rain asks for its info once, so one opened dialog shows, and a tap beside it leaves none. */
    @Test
    fun eachVisitToTheFinishedRainShowsOneOpenedDialog() {
        finishTheRain()
        val home = startHome()
        waitFor { home.getTabIds().takeIf { HomeViewPageEvent.HOME_HBY_PAGE in it } }
        fun opened() = popupViews().filter { it.findViewById<View>(R.id.withdraw_iv) != null }
        // The first visit tells that the rains are used up; its 再次报名 leads to the opened dialog.
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
        waitUntil { callsSettled() }
        assertEquals(0, opened().size)
        popupViews().single { it.findViewById<View>(R.id.tt_ad_container) != null }.findViewById<View>(R.id.ensure_tv).performClick()
        repeat(2) {
            // A tap beside its buttons goes back to the walk home, and no rain dialog stays over it.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            opened().single().findViewById<View>(R.id.root_view).performClick()
            assertEquals(HomeViewPageEvent.HOME_MAIN_PAGE, home.getSelectedPage())
            assertEquals(0, opened().size)
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
            waitUntil { callsSettled() }
        }
        assertEquals(1, opened().size)
    }

    @Test
    fun theFinishedRainsWithdrawBindsAlipayThroughItsDialogThenWithdrawsThere() {
        // Signed up, every task done, every rain played, and the money caught up to the 100 yuan.
        finishTheRain()
        repeat(17) { call<RedUpdateInfoBean> { api, cb -> api.updateRedFallCoin("300", 0, cb) } }
        val home = startHome()
        waitFor { home.getTabIds().takeIf { HomeViewPageEvent.HOME_HBY_PAGE in it } }
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
        val tab = waitFor { home.supportFragmentManager.fragments.filterIsInstance<RedEnvelopRainFragment>().firstOrNull() }
        // 再次报名 leads to the opened dialog, whose withdraw control a user sees and taps. It withdraws
        // to Alipay, which is not bound: Alipay binds it first.
        waitFor { popupViews().firstOrNull { it.findViewById<View>(R.id.tt_ad_container) != null } }.findViewById<View>(R.id.ensure_tv).performClick()
        val withdraw = waitFor { popupViews().firstNotNullOfOrNull { it.findViewById<View>(R.id.withdraw_iv) } }
        assertTrue(withdraw.width > 0 && withdraw.height > 0)
        // the dialog's tap reads the accounts bound from the rain's first-enter info
        waitFor { tab.mViewModel.mFirstEnterInfo.value }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        withdraw.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付宝绑定成功" } }
        // The bind opens the sign-up page with the chosen account.
        val signUp = waitFor { shadowOf(home).nextStartedActivity?.takeIf { it.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT) == RedEnvelopRainSignFragment::class.java.name } }
        assertEquals(2, signUp.getBundleExtra(BaseReplaceFragmentActivity.EXTRA_ARGUMENTS)!!.getInt("payType"))
        // Back on the tab, 提现 pays the 100 yuan to the Alipay account just bound.
        tab.view!!.findViewById<TextView>(R.id.withdraw_tv).performClick()
        val done = waitFor { popupViews().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.withdraw_type_tv) } }
        assertEquals("100元将打款到支付宝", done.text.toString())
        assertEquals(listOf("100.0", "alipay"), server.user(token).withdraws.single().take(2))
    }

    /** The stand-in's answer to the client's call [send]. */
    private fun <T> call(send: (ApiClient, CallbackObserver<T>) -> Unit): T {
        var answer: T? = null
        send(ApiClient.create(this), CallbackObserver { answer = it })
        return waitFor { answer }
    }

    private fun open(intent: Intent): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
}
