/*
 * Checks the newcomer sign-in withdraw against a StubServer. NewerSecondSignModel reports whether
 * a given day's withdraw is open and for how much, and NewerSignInWithdrawModel submits it. The
 * test raises the stub user's signDays to open day 2, then shows that one payout is recorded and a
 * repeat is refused. Each test starts with a new signed-in user and ends by stopping the server.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NewerSignWithdrawListener
import unnamed.WithdrawResultCallback

@RunWith(RobolectricTestRunner::class)
class NewerSignInWithdrawModelTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * Asks for the day's withdraw info and returns the bean once onSuccess has delivered it;
     * onError is left empty.
     */
    private fun info(day: String): NewerSecondSignInWithdrawInfoBean {
        var bean: NewerSecondSignInWithdrawInfoBean? = null
        NewerSecondSignModel(object : NewerSignWithdrawListener {
            override fun onSuccess(bean2: NewerSecondSignInWithdrawInfoBean?) { bean = bean2 }
            override fun onError(msg: String) {}
        }).requestWithdrawInfo(day)
        return waitFor { bean }
    }

    @Test
    fun aSignedDayOpensItsWithdrawOnce() {
        // With the fresh user's starting sign days, day 2 is not yet withdrawable.
        assertFalse(info("2").can_withdraw)
        // With signDays set to 2 on the stub, the next query must report day 2 open at 1.0.
        server.user(token).signDays = 2
        val day2 = info("2")
        assertTrue(day2.can_withdraw)
        assertEquals(1.0, day2.money, 0.0)

        val results = ArrayList<Any>()
        // Successes and errors share one list, where a result bean or a message string tells them
        // apart.
        val model = NewerSignInWithdrawModel(object : WithdrawResultCallback {
            override fun onResult(success: Boolean?, result: NewerSignInWithdrawResultBean?) { results.add(result!!) }
            override fun onError(message: String) { results.add(message) }
        })
        // The offered amount is sent back as text, for day "2".
        model.requestNewerSignInWithdraw(day2.money.toString(), "2", "", "", "wx")
        assertEquals(1.0, (waitFor { results.firstOrNull() } as NewerSignInWithdrawResultBean).money, 0.0)
        assertEquals(1, server.user(token).withdraws.size)
        // After the payout, the same day is reported closed again.
        assertFalse(info("2").can_withdraw)

        model.requestNewerSignInWithdraw(day2.money.toString(), "2", "", "", "wx")
        // The repeat comes back through onError as a string, and the withdraws list stays at one
        // entry.
        assertTrue(waitFor { results.getOrNull(1) } is String)
        assertEquals(1, server.user(token).withdraws.size)
    }
}
