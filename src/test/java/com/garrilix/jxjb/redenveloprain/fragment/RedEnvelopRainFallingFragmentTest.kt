package com.garrilix.jxjb.redenveloprain.fragment

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer
import unnamed.CallbackObserver
import unnamed.KvStore

/** E4: a round of the rain game: envelopes caught add their coins to the rain's money. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainFallingFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
        KvStore.putInt("red_fall_time", 1)
    }

    @After
    fun stopServer() = server.stop()

    private fun openGame(): BaseReplaceFragmentActivity {
        val intent = BaseReplaceFragmentActivity.createIntent(RedEnvelopRainFallingFragment(), RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    private fun redMoney(): Double {
        var money: Double? = null
        ApiClient.create(this).getRedWithdrawInfo(CallbackObserver<RedWithdrawInfoBean> { money = it.money })
        return waitFor { money }
    }

    @Test
    fun aRoundAddsTheCoinsCaught() {
        // Frames (the falling envelopes) run only as the test moves the clock, so the round's
        // first envelope is still falling when it is tapped.
        ShadowChoreographer.setPaused(true)
        val game = openGame()
        val remain = game.findViewById<TextView>(R.id.remain_tv)!!
        waitFor { remain.text.toString().takeIf { it == "剩余3次机会" } }
        game.findViewById<TextView>(R.id.start_tv)!!.performClick()
        waitFor { remain.text.toString().takeIf { it == "剩余2次机会" } }
        val field = game.findViewById<FrameLayout>(R.id.rain_layout)!!
        waitFor { field.getChildAt(0) }.performClick()
        val coins = game.findViewById<TextView>(R.id.coin_tv)!!.text.toString().toInt()
        assertTrue(coins in 1..30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        waitFor { game.findViewById<TextView>(R.id.time_tv)!!.text.toString().takeIf { it == "0s" } }
        assertEquals(coins / 10000.0, redMoney(), 1e-9)
    }

    @Test
    fun noRoundStartsWithoutChances() {
        val game = openGame()
        val remain = game.findViewById<TextView>(R.id.remain_tv)!!
        waitFor { remain.text.toString().takeIf { it == "剩余3次机会" } }
        repeat(3) { n ->
            game.findViewById<TextView>(R.id.start_tv)!!.performClick()
            waitFor { remain.text.toString().takeIf { it == "剩余${2 - n}次机会" } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            waitFor { game.findViewById<TextView>(R.id.time_tv)!!.text.toString().takeIf { it == "0s" } }
            Unit
        }
        // The server refuses a fourth round: the chances stay at 0.
        game.findViewById<TextView>(R.id.start_tv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("剩余0次机会", remain.text.toString())
    }
}
