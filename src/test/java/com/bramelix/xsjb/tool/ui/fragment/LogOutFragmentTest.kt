/*
 * Robolectric tests of the account log-out page against a stub server. Before each test a user is
 * signed in on the server, and the log-out page's URL is pointed at the stub's cancel page.
 * openLogOut reaches the page from a settings screen and simulates its web load. The tests check
 * that confirming removes the user and token and opens the login activity. They also check that
 * pressing the button without the agreement ticked asks nothing and leaves the user in place.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentLogOutBinding
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class LogOutFragmentTest {
    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun signIn() {
        // The returned token identifies the server-side user that server.user later looks up.
        token = server.startWithUser()
        // The log-out page loads whatever URL is stored under this key, as the assertion in
        // openLogOut checks.
        KvStore.putString("注销", server.baseUrl() + "/h5/cancel")
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * Opens [page] as the app does, taps its 注销账号 row (confirming the dialog where one asks) and
     * returns the log-out page that opens, its web page loaded.
     */
    private fun openLogOut(page: Fragment): FragmentLogOutBinding {
        val rows = ArrayList<View>()
        // setup drives the activity to resumed before the rows are collected by their text.
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(page, app)).setup().get()
            .window.decorView.findViewsWithText(rows, "注销账号", View.FIND_VIEWS_WITH_TEXT)
        // The rows ignore taps within 800 ms of the previous one, counted from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // single() fails if the page shows no such row or more than one.
        rows.single().performClick()
        // Only some entry screens ask for confirmation, so the safe calls skip this when no dialog
        // is open.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.performClick()
        // The row starts a new host activity; its intent is taken and the activity built by hand.
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val binding = (host.supportFragmentManager.findFragmentById(R.id.fragment_container) as LogOutFragment).mDatabind
        // The button stays hidden until the page has finished loading.
        assertEquals(View.GONE, binding.logoutButton.visibility)
        val web = shadowOf(binding.webView)
        assertEquals(KvStore.getString("注销"), web.lastLoadedUrl)
        // Robolectric's WebView loads nothing, so the test reports the finished load itself.
        web.webViewClient.onPageFinished(binding.webView, web.lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.logoutButton.visibility)
        return binding
    }

    @Test
    fun logOutFromSettingsRemovesTheUserAndOpensTheLogin() {
        val binding = openLogOut(ToolSettingFragment())
        // Ticks the agreement, the first child of the container, before the button is pressed.
        binding.logoutContainer.getChildAt(0).performClick()
        binding.logoutButton.performClick()
        val tips = ShadowDialog.getLatestDialog()
        tips.findViewById<View>(R.id.tv_confirm).performClick()
        // The request reaches the stub server on another thread, so the loop sleeps and idles the
        // main looper until a new dialog replaces tips, for at most 5 s.
        val end = System.currentTimeMillis() + 5000
        while (ShadowDialog.getLatestDialog() === tips && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertNull(server.user(token))
        assertEquals("", KvStore.getString("USER_TOKEN"))
        assertEquals("com.garrilix.jxjb.ui.activity.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutIsNotAskedWithoutTheAgreementTicked() {
        val button = openLogOut(ToolAccountSecurityFragment()).logoutButton
        // A down/up pair is sent through dispatchTouchEvent, so any touch handling on the button
        // runs as it would for a finger.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        }
        ShadowLooper.idleMainLooper()
        // No dialog at all, and the user is still on the server.
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(server.user(token))
    }
}
