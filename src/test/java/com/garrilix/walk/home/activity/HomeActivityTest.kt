/*
 * Checks how starting the home screen treats six per-day click counters in KvStore. When the
 * stored day keys are from an earlier day the counters are reset; on the same day they are kept.
 * Before each test the counters are seeded with 1 to 6 in order, so a reset shows as all zeros and
 * kept counters show as the original sequence.
 */
package com.garrilix.walk.home.activity

import com.garrilix.common.network.stopAndCancelCalls
import com.garrilix.common.network.startWithUser
import com.garrilix.common.utils.TodayUtils
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = StubServer()
    private val counters = listOf("red_task_idiom_click_count", "red_task_lucky_click_count",
        "red_task_group_click_count", "red_task_video_click_count", "red_start_click_count", "earn_money_click_count")

    @Before
    fun signIn() {
        server.startWithUser()
        // Index i gets i + 1, so the six counters hold 1, 2, 3, 4, 5 and 6.
        counters.forEachIndexed { i, key -> KvStore.putInt(key, i + 1) }
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * A missing key reads as -1, which tells a deleted counter apart from one reset to zero.
     */
    private fun counts() = counters.map { KvStore.getInt(it, -1) }

    @Test
    fun theFirstHomeOfANewDayResetsTheClickCounters() {
        for (key in listOf("red_task_cur_date", "red_start_cur_date", "withdraw_cur_date")) {
            // A past date marks each day key as stale. This is the condition under which startHome
            // must zero the counters and store today's date.
            KvStore.putString(key, "2000-01-01")
        }
        startHome()
        assertEquals(listOf(0, 0, 0, 0, 0, 0), counts())
        assertEquals(TodayUtils.getCurrentDate(), KvStore.getString("red_task_cur_date"))
        assertEquals(TodayUtils.getCurrentDate(), KvStore.getString("red_start_cur_date"))
    }

    @Test
    fun aSecondHomeTheSameDayKeepsTheCounters() {
        for (key in listOf("red_task_cur_date", "red_start_cur_date", "withdraw_cur_date")) {
            KvStore.putString(key, TodayUtils.getCurrentDate())
        }
        startHome()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), counts())
    }
}
