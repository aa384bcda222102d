/*
 * Checks daily sign-in through SignInModel against a StubServer. The first sign-in of a day sets
 * lastSignDay, counts the day and pays gold; a repeat on the same day is refused. The model and
 * its results list are fields, so both requests in a test report into one ordered list.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SignInListener
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SignInModelTest {
    private val server = StubServer()
    private lateinit var token: String
    /**
     * Holds "signed" for each success and the error message for each failure, in reply order.
     */
    private val results = ArrayList<String>()
    private val model = SignInModel(object : SignInListener {
        override fun onSignIn() { results.add("signed") }
        override fun onError(msg: String) { results.add(msg) }
    })

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun signingInMarksTheDayAndPaysItsGold() {
        model.requestData()
        assertEquals("signed", waitFor { results.firstOrNull() })
        val user = server.user(token)
        // A fresh user goes to one sign day, with today as lastSignDay, and is paid 100 gold.
        assertEquals(LocalDate.now() to 1, user.lastSignDay to user.signDays)
        assertEquals(100, user.gold)
    }

    @Test
    fun aSecondSignInTheSameDayIsRefusedAndARowDayPaysMore() {
        // A sign-in yesterday with 2 days makes today's the third in a row, which pays 300. In
        // both tests the pay is 100 times the day count, and the refused second request leaves 3
        // days and 300 gold.
        server.user(token).lastSignDay = LocalDate.now().minusDays(1)
        server.user(token).signDays = 2
        model.requestData()
        waitFor { results.firstOrNull() }
        model.requestData()
        assertNotEquals("signed", waitFor { results.getOrNull(1) })
        assertEquals(3 to 300, server.user(token).signDays to server.user(token).gold)
    }
}
