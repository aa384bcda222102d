/*
 * Starts AnswerKingActivity from an explicit intent against a StubServer with a signed-in user,
 * then checks the fragment it hosts. That fragment must be an AnswerHomeFragment whose arguments
 * set show_back to true, and whose lives counter fills in with "3". The server is stopped, and its
 * calls cancelled, after each test.
 */
package com.garrilix.walk.plays.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The answer-king screen hosts the answer lobby with its back button. */
@RunWith(RobolectricTestRunner::class)
class AnswerKingActivityTest {
    private val server = StubServer()

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun opensTheAnswerLobby() {
        server.startWithUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), AnswerKingActivity::class.java)
        val activity = Robolectric.buildActivity(AnswerKingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as AnswerHomeFragment
        assertTrue(fragment.requireArguments().getBoolean("show_back"))
        val lives = fragment.requireView().findViewById<TextView>(com.garrilix.answer.R.id.tv_lives)
        // ifEmpty turns the still-blank counter into null, so waitFor's result is the first
        // non-empty text, which must be "3".
        assertEquals("3", waitFor { lives.text.toString().ifEmpty { null } })
    }
}
