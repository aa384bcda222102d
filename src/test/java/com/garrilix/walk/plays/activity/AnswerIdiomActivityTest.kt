/*
 * Checks that AnswerIdiomActivity, started through Robolectric with a signed-in user on a
 * StubServer, places an AnswerIdiomNewFragment in its content container and then shows the first
 * question fetched from the server. The server is started inside the test and stopped after it.
 */
package com.garrilix.walk.plays.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C14: the idiom game hosts the classic idiom answer, which asks the stand-in for its question. */
@RunWith(RobolectricTestRunner::class)
class AnswerIdiomActivityTest {
    /**
     * A fresh server for each test instance; the test starts it with a user before the activity is
     * built.
     */
    private val server = StubServer()

    @After
    fun stop() = server.stopAndCancelCalls()

    @Test
    fun opensWithTheFirstQuestion() {
        server.startWithUser()
        val activity = Robolectric.buildActivity(AnswerIdiomActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is AnswerIdiomNewFragment)
        // The block stays null until the view exists and its text is exactly "？龙点睛", so a blank
        // view or any other question keeps waitFor going.
        waitFor { activity.findViewById<TextView>(R.id.answer_page_question)?.text?.toString()?.takeIf { it == "？龙点睛" } }
    }
}
