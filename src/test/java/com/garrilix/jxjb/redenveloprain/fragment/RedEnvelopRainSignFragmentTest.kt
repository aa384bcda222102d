/*
 * Drives the rain's sign-up fragment inside BaseReplaceFragmentActivity against a StubServer that
 * signs a user in before each test and is stopped after it. With a payType argument, the page
 * stores the amount won under random_money in KvStore, counts up to it, finishes, and starts the
 * same fragment again without payType. Without the argument, the page reads the stored amount and
 * shows the result view with what remains and the ensure button.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore

/** E3: the rain's sign-up page counts up to the amount won and then moves on to the result page. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainSignFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * A null payType leaves the arguments unset, which sends the fragment down its result-page
     * path. setup() takes the activity through create, start and resume, so the fragment is
     * attached before the view lookups.
     */
    private fun openSignPage(payType: Int?): BaseReplaceFragmentActivity {
        val fragment = RedEnvelopRainSignFragment()
        if (payType != null) fragment.arguments = Bundle().apply { putInt("payType", payType) }
        val intent = BaseReplaceFragmentActivity.createIntent(fragment, RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    @Test
    fun aOneDecimalAmountShowsWithTwoDecimalsAndTheResultPageFollows() {
        val page = openSignPage(2)
        // The first sign-up gives 99.5 yuan: it counts up to "99.50", then the page moves on.
        waitFor { KvStore.getString("random_money", "0").takeIf { it == "99.5" } }
        // Runs 1500 ms of main-looper time so the scheduled count-up and the hand-off to the next
        // page both happen before the checks. The stored 99.5 is shown padded to two decimals as
        // 99.50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("99.50", page.findViewById<TextView>(R.id.money_tv)!!.text.toString())
        assertTrue(page.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RedEnvelopRainSignFragment::class.java.name,
            next.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT))
        // The follow-up page carries no payType, so it lands on the result view that the next test
        // checks directly.
        assertNull(next.getBundleExtra(BaseReplaceFragmentActivity.EXTRA_ARGUMENTS)?.get("payType"))
    }

    @Test
    fun theResultPageShowsWhatIsLeftToAHundred() {
        // Seeds the amount a sign-up would have stored, so no server round trip is needed. 100 −
        // 99.5 leaves 0.5, shown without padding to two decimals.
        KvStore.putString("random_money", "99.5")
        val page = openSignPage(null)
        assertEquals("0.5", page.findViewById<TextView>(R.id.remain_tv)!!.text.toString())
        assertEquals("去抢红包", page.findViewById<TextView>(R.id.ensure_tv)!!.text.toString())
    }
}
