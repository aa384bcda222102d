/*
 * Tests the nickname editor against a stub server. Each test signs a user in, then opens the
 * user-info page and taps its nickname row. The editor is built from the intent that tap started.
 * The test types a name and taps save, then idles the main looper until the field shows the
 * expected text or time runs out. The first test checks that surrounding spaces are dropped before
 * the rename reaches the server. The second checks that an all-blank name leaves both the field
 * and the server's copy of the name untouched.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentEditNicknameBinding
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolEditNicknameFragmentTest {
    private val server = StubServer()
    /**
     * Set by the sign-in before each test and used to read the stub server's copy of that user.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** Opens the user-info page, taps its nickname row and returns the editor that the tap opened. */
    private fun openEditor(): FragmentEditNicknameBinding {
        val app = RuntimeEnvironment.getApplication()
        val info = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(ToolUserInfoFragment(), app)).setup().get()
        // The rows ignore taps within 800 ms of the previous one, counted from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        info.findViewById<View>(R.id.tv_nickname_row).performClick()
        // The tap only records a started intent, so the editor screen exists only once a host
        // activity is built from that intent here.
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        return (host.supportFragmentManager.findFragmentById(R.id.fragment_container) as ToolEditNicknameFragment).mDatabind
    }

    /**
     * Polls every 10 ms, idling the main looper so the save reply can be delivered, until [until]
     * holds for the field text or [waitMillis] pass. It then returns whatever the field holds, so
     * a timeout shows up in the caller's assertion rather than here.
     */
    private fun typeAndSave(text: String, waitMillis: Long, until: (String) -> Boolean): String {
        val editor = openEditor()
        editor.etNickname.setText(text)
        editor.tvAction.performClick()
        val end = System.currentTimeMillis() + waitMillis
        while (!until(editor.etNickname.text.toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return editor.etNickname.text.toString()
    }

    @Test
    fun savedNicknameRenamesTheServerUserAndIsShown() {
        assertEquals("小红", typeAndSave("  小红 ", 5000) { it == "小红" })
        assertEquals("小红", server.user(token).nickname)
    }

    @Test
    fun blankNicknameIsNotSent() {
        // Sent, the server would answer with the name it keeps and the field would show it.
        assertEquals("   ", typeAndSave("   ", 1000) { it != "   " })
        assertEquals("小明", server.user(token).nickname)
    }
}
