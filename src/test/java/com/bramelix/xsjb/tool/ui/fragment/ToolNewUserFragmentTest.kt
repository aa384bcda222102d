/*
 * Opens the main screen's fourth navigation tab under Robolectric, against a stub server signed in
 * as a user, and checks what its user page shows and where its items lead. setUp starts the server
 * with a user and keeps its token, sets the device manufacturer and builds the main activity. It
 * then taps the fourth navigation item, takes the view of the hosted ToolNewUserFragment and waits
 * for six rows in the more-tasks list, so each test can tap rows by adapter position. Network
 * replies reach the views only as the main looper runs, which eventually does in short steps;
 * tearDown stops the server after each test.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.milavio.xsjb.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** The main screen's "me" page of the Huawei build. */
@RunWith(RobolectricTestRunner::class)
class ToolNewUserFragmentTest {
    // JUnit makes a new instance for each test method, so each test gets its own stub server.
    private val server = StubServer()
    // The token of the signed-in user, used to read that user's record back from the server.
    private lateinit var token: String
    private lateinit var main: ToolHuaWeiMainActivity
    private lateinit var page: View
    // These getters call findViewById on every read, so they follow the page as it changes; the
    // `!!` fails at once if an id is missing.
    private val more get() = page.findViewById<RecyclerView>(R.id.rv_more_tasks)!!
    private val name get() = page.findViewById<TextView>(R.id.tv_user_name)!!
    // Each read takes the next started intent off the shadow application's list, so read it once
    // per tap.
    private val nextStarted get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Before
    fun setUp() {
        token = server.startWithUser()
        // Set before the activity is built, so anything reading the manufacturer during creation
        // sees it.
        ShadowBuild.setManufacturer("HUAWEI")
        main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        main.findViewById<View>(com.weldeza.home.R.id.navigation_four)!!.performClick()
        // first throws if no ToolNewUserFragment is attached, and requireView throws if it has no
        // view yet.
        page = main.supportFragmentManager.fragments.first { it is ToolNewUserFragment }.requireView()
        // The result is not checked here; the tests then tap positions 2 and 4, which need those
        // rows bound.
        eventually { more.childCount == 6 }
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Runs the main looper until [done] holds, at most 5 s. */
    private fun eventually(done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, 5000 ms from now; each pass sleeps 10 ms so replies
        // from other threads can be posted, then runs the main looper's due work.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // done is evaluated once more, so a caller can assert on the final state even after a
        // timeout.
        return done()
    }

    @Test
    fun pageShowsTheServersUserAndAnItemOpensItsScreen() {
        assertEquals("小明", name.text.toString())
        // The row at position 2 starts a host activity, which is built from that intent and must
        // hold ToolNewAboutUsFragment first.
        more.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, nextStarted)
        assertEquals(ToolNewAboutUsFragment::class, host.setup().get().supportFragmentManager.fragments.first()::class)
    }

    @Test
    fun wechatLoginRefusesAnUnknownCodeAndShowsTheWechatUser() {
        // Registers code c1 on the stub server with its openid and name; any other code is unknown
        // to it.
        server.addWechatCode("c1", "openid1", "微信小明", "")
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // Code "bad" was never registered, so the login fails and a failure toast appears.
        wx.onResp(SendAuth.Resp().apply { errCode = 0; code = "bad"; state = "wechat_sdk_bind_1" })
        assertTrue(eventually { ShadowToast.getTextOfLatestToast() == "微信登录失败" })
        // Same state but a registered code: the page name changes, the login entry is hidden, and
        // the server stores openid1 as the user's first linked id.
        wx.onResp(SendAuth.Resp().apply { errCode = 0; code = "c1"; state = "wechat_sdk_bind_1" })
        assertTrue(eventually { name.text.toString() == "微信小明" })
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_wechat_login)!!.visibility)
        assertEquals("openid1", server.user(token).wechat[0])
    }

    @Test
    fun updateCheckSaysUpToDateOrOffersTheNewRelease() {
        // With no release published, the row at position 4 only shows the up-to-date toast.
        more.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(eventually { ShadowToast.getTextOfLatestToast() == "已是最新版本" })
        // After release 2 is published, the same tap opens a dialog whose notes text must appear
        // exactly once.
        server.publishRelease(2, "2.0", server.baseUrl() + "/apk/2.apk", false, "修复了已知问题", "")
        more.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(eventually { ShadowDialog.getLatestDialog()?.isShowing == true })
        val notes = ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "修复了已知问题", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, notes.size)
    }

    @Test
    fun functionsOpenTheirScreenOrTheEvaluationTab() {
        val functions = page.findViewById<RecyclerView>(R.id.rv_common_function)!!
        // Position 0 starts a host whose EXTRA_FRAGMENT names ToolClockMoreFragment.
        functions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ToolClockMoreFragment::class.java.name, nextStarted.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT))
        // Position 3 moves the main screen's ViewPager2 to page 1; idleMainLooper runs the posted
        // work before the check.
        functions.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.findViewById<ViewPager2>(com.weldeza.home.R.id.viewPager)!!.currentItem)
    }
}
