/*
 * Checks that GuessIdiomActivity hosts AnswerQYFragment and that its idiom_rv board fills to 81
 * cells. Before the activity is built, the user is marked on the server as signed for one day. An
 * AnswerHomeViewModel then asks for the sign-up activity, and the test waits until its status
 * arrives.
 */
package com.garrilix.walk.plays.activity

import com.garrilix.common.network.stopAndCancelCalls
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C14: the guess-idiom game hosts the crossword. */
@RunWith(RobolectricTestRunner::class)
class GuessIdiomActivityTest {
    private val server = StubServer()

    @After
    fun stop() = server.stopAndCancelCalls()


    @Test
    fun opensWithTheCrosswordBoard() {
        val token = server.startWithUser()
        // The user record is changed before any request is made, so the sign-up status request
        // below sees a signDays of 1.
        server.user(token).signDays = 1
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitUntil(50) { home.signupStatus.value != null }

        val activity = Robolectric.buildActivity(GuessIdiomActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is AnswerQYFragment)
        val board = activity.findViewById<RecyclerView>(R.id.idiom_rv)
        waitUntil(50) { (board.adapter?.itemCount ?: 0) == 81 }
    }
}
