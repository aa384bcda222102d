/*
 * Opens the withdraw history screen against a stub server and checks its paging and its two toast
 * messages. addWithdraws puts numbered withdraw rows on the signed-in user, and open starts the
 * activity with a plain intent. Loading runs through the server asynchronously, so the tests wait
 * on the list adapter or on the latest toast.
 */
package com.garrilix.walk.home.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The withdraw history, opened as the red-envelope page opens it. */
@RunWith(RobolectricTestRunner::class)
class NewWithDrawDataActivityTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.startWithUser()
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun open(): NewWithDrawDataActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewWithDrawDataActivity::class.java)
        return Robolectric.buildActivity(NewWithDrawDataActivity::class.java, intent).setup().get()
    }

    private fun addWithdraws(count: Int) {
        // Each row holds an amount, a channel, a day and a status. The amount is the index i, so
        // 25 rows carry amounts 1 to 25, and the day's last digit cycles through 1 to 9 by i % 9 +
        // 1.
        for (i in 1..count) server.user(token).withdraws.add(arrayOf("$i", "wx", "2026-12-0${i % 9 + 1}", "审核中"))
    }

    @Test
    fun historyShowsTwentyRowsAPageAndLoadsTheNextAtTheEnd() {
        addWithdraws(25)
        val list = open().findViewById<ListView>(R.id.tx_result_lv)
        // A count above 1 means at least one data row has arrived in addition to the footer.
        waitFor { list.adapter?.takeIf { it.count > 1 } }
        // The list adapter counts the footer too.
        assertEquals(20, list.adapter.count - 1)
        val first = list.getChildAt(0)
        // The last withdraw added, amount 25, is the first row shown.
        assertEquals("25元", first.findViewById<TextView>(R.id.tv_withdraw_money).text.toString())
        // Scrolling to row 19, the last row of the first page of 20, brings in the next page.
        // Loading 25 rows in total needs a second page of 5.
        list.setSelection(19)
        waitFor { list.adapter.takeIf { it.count - 1 == 25 } }
        // Scrolling to the end after all 25 rows are in must not add more, so the count stays at
        // 25 plus the footer.
        list.setSelection(25)
        ShadowLooperIdle()
        assertEquals(25, list.adapter.count - 1)
    }

    @Test
    fun emptyHistoryAndFailedLoadSayIt() {
        open()
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("没有提现记录", ShadowToast.getTextOfLatestToast())
        // Stopping the server makes the second open's request fail. Resetting the toast ensures
        // the wait sees only the new message.
        server.stopAndCancelCalls()
        ShadowToast.reset()
        open()
        assertEquals("数据加载失败，请重试...", waitFor { ShadowToast.getTextOfLatestToast() })
    }

    private fun ShadowLooperIdle() = org.robolectric.shadows.ShadowLooper.idleMainLooper()
}
