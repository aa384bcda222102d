/*
 * Checks red-packet rewards against a StubServer. TakeRedPacketModel takes a packet and pays its
 * gold. TakeDoubleRedModel, given the packet's did, pays the same amount once more and refuses a
 * second double. Callback results go into a local or a list, so the test can wait on them in
 * order.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TakeDoubleRedListener
import unnamed.TakeRedPacketListener

@RunWith(RobolectricTestRunner::class)
class TakeRedPacketModelTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun aTakenRedPacketAddsItsGoldAndDoublesOnlyOnce() {
        var packet: TakeRedPacketBean? = null
        TakeRedPacketModel(object : TakeRedPacketListener {
            override fun onSuccess(bean: TakeRedPacketBean?) { packet = bean }
            override fun onError(msg: String) {}
        }).requestTakeRedPacket()
        val taken = waitFor { packet }
        // The whole balance equals the packet's gold, so the stub's new user here starts at 0
        // gold.
        assertEquals(taken.gold, server.user(token).gold)

        val doubles = ArrayList<Any>()
        // Beans and error messages share one list: the first reply should be a bean, the second a
        // message.
        val doubleModel = TakeDoubleRedModel(object : TakeDoubleRedListener {
            override fun onSuccess(bean: TakeDoubleRedBean?) { doubles.add(bean!!) }
            override fun onError(msg: String) { doubles.add(msg) }
        })
        doubleModel.requestTakeDoubleRed(taken.did)
        // The double pays the packet's gold again, so the balance ends at twice the packet's gold;
        // the refused second double adds nothing.
        assertEquals(taken.gold, (waitFor { doubles.firstOrNull() } as TakeDoubleRedBean).gold)
        doubleModel.requestTakeDoubleRed(taken.did)
        assertEquals("奖励已领取", waitFor { doubles.getOrNull(1) })
        assertEquals(2 * taken.gold, server.user(token).gold)
    }
}
