/*
 * Opens WebActivity the way a user reaches it, from the "me" page's 常见问题 row or from the answer
 * lobby's 规则 control. The recorded intent is built into a real activity. The tests check its
 * title, loaded URL, back handling and load-error view, reading the web view through Robolectric's
 * shadow, which records the last loaded URL and lets canGoBack be set.
 */
package com.garrilix.common.webview

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.ui.fragment.ToolNewUserFragment
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.mvvm.ui.fragment.openAnswerTab
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.startHome
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The web page screen, opened by its route from the "me" page's rows. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val server = StubServer()
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.startWithUser()
        // Set before any screen is built, so every screen in the test reads this manufacturer.
        ShadowBuild.setManufacturer("HUAWEI")
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Taps the "me" page's 常见问题 row, which routes to /b_common/WebActivity, and opens that screen. */
    private fun openFaq(): WebActivity {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        // The fourth navigation item shows ToolNewUserFragment, whose list holds the rows.
        main.findViewById<View>(com.weldeza.home.R.id.navigation_four)!!.performClick()
        val page = main.supportFragmentManager.fragments.first { it is ToolNewUserFragment }.requireView()
        val more = page.findViewById<RecyclerView>(R.id.rv_more_tasks)!!
        // Row 5 is the 常见问题 row; the wait lasts until it is bound.
        val row = waitFor { more.findViewHolderForAdapterPosition(5) }.itemView
        // The rows ignore taps within 800 ms of the previous one, counted from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        row.performClick()
        // The route starts the screen through the application, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun rowOpensItsPageWithTitleAndUrl() {
        val web = openFaq()
        assertEquals("常见问题", web.mDatabind.includeTitleBar.tvTitle.text.toString())
        val url = shadowOf(web.mDatabind.webView).lastLoadedUrl
        // The URL is also the failure message. Only the prefix is checked, so anything the screen
        // appends after the path still passes.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/faq"))
    }

    @Test
    fun backStepsThroughPageHistoryBeforeClosing() {
        val web = openFaq()
        web.mDatabind.webView.loadUrl(server.baseUrl() + "/h5/next")
        // While the page can go back, finish steps back in the history and the screen stays open.
        shadowOf(web.mDatabind.webView).setCanGoBack(true)
        web.finish()
        assertFalse(web.isFinishing)
        shadowOf(web.mDatabind.webView).setCanGoBack(false)
        web.finish()
        assertTrue(web.isFinishing)
    }

    @Test
    fun loadErrorShowsItsTextAndATapReloadsTheStartPage() {
        val web = openFaq()
        val start = shadowOf(web.mDatabind.webView).lastLoadedUrl
        // The title is set to an error string, and executePendingBindings applies the binding at
        // once so the error view can be found right after.
        web.mDatabind.setTitle("net::ERR_CONNECTION_REFUSED")
        web.mDatabind.executePendingBindings()
        val error = ArrayList<View>()
        // single fails unless exactly one view shows the error text.
        web.window.decorView.findViewsWithText(error, "net::ERR_CONNECTION_REFUSED", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(View.VISIBLE, (error.single() as TextView).visibility)
        // Loading another URL first shows that the tap reloads the start page rather than the
        // current one.
        web.mDatabind.webView.loadUrl(server.baseUrl() + "/h5/other")
        error.single().performClick()
        assertEquals(start, shadowOf(web.mDatabind.webView).lastLoadedUrl)
    }

    /** C15: the answer lobby's 规则 opens the rules page under its title, and the title bar's back button closes it. */
    @Test
    fun lobbyRulesShowItsTitleAndTheBackButtonClosesIt() {
        // The server lists the answer tab once a day is signed.
        server.user(token).signDays = 1
        val lobby = startHome().openAnswerTab()
        // Clears activities started while the home opened, so the next recorded one is the rules
        // page.
        shadowOf(app).clearNextStartedActivities()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        lobby.findViewById<View>(com.garrilix.answer.R.id.stv_rule).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("闯关活动规则", web.mDatabind.includeTitleBar.tvTitle.text.toString())
        val bar = web.mDatabind.includeTitleBar.tbTitleBar
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(web.isFinishing)
    }
}
