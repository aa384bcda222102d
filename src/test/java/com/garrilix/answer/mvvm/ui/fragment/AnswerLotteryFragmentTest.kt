/*
 * Opens LuckyRedActivity for a StubServer user and checks that the wheel shows the count of draws
 * left from the server, 5 for a fresh user. The wait is a hand-written loop with a 5 second
 * wall-clock deadline. Each pass sleeps briefly on the test thread, then runs 50 ms of the main
 * looper's work, until the text appears. The final assert passes all of the screen's texts as its
 * message, so a failure shows what the screen held.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import com.garrilix.walk.home.activity.texts
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.plays.activity.LuckyRedActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** D5: the lottery wheel as the lucky-red screen hosts it. */
@RunWith(RobolectricTestRunner::class)
class AnswerLotteryFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun wheelShowsTheDrawsLeftFromTheServer() {
        val activity = Robolectric.buildActivity(LuckyRedActivity::class.java).setup().get()
        val root = activity.window.decorView
        // A wall-clock deadline, so a wheel that never shows the count stops the loop after 5
        // seconds.
        val end = System.currentTimeMillis() + 5000
        while ("今日还剩余5次机会" !in texts(root) && System.currentTimeMillis() < end) {
            // The sleep gives other threads real time, and the looper idle below runs whatever
            // they posted to the main thread.
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // The message is all the texts found, listed for a failing run.
        assertTrue(texts(root).toString(), "今日还剩余5次机会" in texts(root))
    }
}
