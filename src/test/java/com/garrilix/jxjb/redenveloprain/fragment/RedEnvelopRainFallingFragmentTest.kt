/*
 * Plays rounds of the rain game in a BaseReplaceFragmentActivity hosting
 * RedEnvelopRainFallingFragment. Tapping start_tv begins a round, the chances text drops once the
 * server grants a fall, and idling the main looper runs the round down to 0s. One test compares
 * the coins shown with what the server later reports; the other spends all three chances and
 * checks that a fourth start leaves them at 0.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.popupViews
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
import unnamed.CallbackObserver
import unnamed.KvStore

/** E4: a round of the rain game: envelopes caught add their coins to the rain's money. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainFallingFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
        // Stored before the game opens; with this value a round ends within the 1.5 s of looper
        // time the tests idle.
        KvStore.putInt("red_fall_time", 1)
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    private fun openGame(): BaseReplaceFragmentActivity {
        // The host activity is told which fragment to show through this intent.
        val intent = BaseReplaceFragmentActivity.createIntent(RedEnvelopRainFallingFragment(), RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    /** The coins the rain holds toward its money (the server keeps the money itself in cents). */
    private fun rainCoins(): Int {
        // Stays null until the callback runs, and waitFor returns once it is set.
        var coins: Int? = null
        ApiClient.create(this).getRedInfo(0, CallbackObserver<RedInfoBean> { coins = it.wt_gold })
        return waitFor { coins }
    }

    @Test
    fun aRoundAddsTheCoinsCaught() {
        val game = openGame()
        val remain = game.findViewById<TextView>(R.id.remain_tv)!!
        // The starting three chances show that the page has loaded from the server.
        waitFor { remain.text.toString().takeIf { it == "剩余3次机会" } }
        // The looper runs the whole round's frames at once, so the round's first envelope is
        // tapped the moment the game drops it.
        val field = game.findViewById<FrameLayout>(R.id.rain_layout)!!
        val fragment = game.supportFragmentManager.fragments.first { it is RedEnvelopRainFallingFragment } as RedEnvelopRainFallingFragment
        // This is registered before the start, so it taps as soon as the consume answer arrives.
        fragment.mViewModel.redFallConsumeLiveData.observe(fragment) { field.getChildAt(0).performClick() }
        game.findViewById<TextView>(R.id.start_tv)!!.performClick()
        waitFor { remain.text.toString().takeIf { it == "剩余2次机会" } }
        // toInt fails if the coin text is not a plain number.
        val coins = game.findViewById<TextView>(R.id.coin_tv)!!.text.toString().toInt()
        assertTrue(coins in 1..30)
        // Running the round's remaining time ends it and sends its coins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        waitFor { game.findViewById<TextView>(R.id.time_tv)!!.text.toString().takeIf { it == "0s" } }
        // the round's result shows once the server has its coins
        waitFor { popupViews().firstOrNull() }
        // The coins shown during the round match what the server holds afterwards.
        assertEquals(coins, rainCoins())
    }

    @Test
    fun noRoundStartsWithoutChances() {
        val game = openGame()
        val remain = game.findViewById<TextView>(R.id.remain_tv)!!
        waitFor { remain.text.toString().takeIf { it == "剩余3次机会" } }
        repeat(3) { n ->
            game.findViewById<TextView>(R.id.start_tv)!!.performClick()
            // The chances read 2, 1, 0 after the three rounds.
            waitFor { remain.text.toString().takeIf { it == "剩余${2 - n}次机会" } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            waitFor { game.findViewById<TextView>(R.id.time_tv)!!.text.toString().takeIf { it == "0s" } }
            Unit
        }
        // The server refuses a fourth round: the chances stay at 0.
        game.findViewById<TextView>(R.id.start_tv)!!.performClick()
        // Half a second of looper time lets a refusal arrive; the text still reads 0 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("剩余0次机会", remain.text.toString())
    }
}
