package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.startHome
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import unnamed.CallbackObserver
import unnamed.KvStore
import unnamed.RequestCallback

/** E2: the home screen's rain tab: the rain's money and what is left to the 100 yuan, the game and the tasks. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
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
}
