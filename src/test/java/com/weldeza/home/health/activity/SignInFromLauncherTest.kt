/*
 * Walks one new user through the whole path against a StubServer. The splash screen starts the
 * guide and the WeChat sign-in, and a faked WeChat reply signs the user in. The guide's back key
 * then opens the main screen, whose fourth tab shows the WeChat name. The account is then
 * cancelled through the settings pages, and the user signs in again on the login page. Robolectric
 * does not launch the activities an app starts, so the test drains the application's
 * started-intent queue and builds each screen itself.
 */
package com.weldeza.home.health.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.LogOutFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.network.ApiClient
import com.garrilix.jxjb.ui.activity.LoginActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.milavio.xsjb.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.today.step.lib.TodayStepService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import unnamed.UserManager
import java.time.Duration

/** A new user from the launcher: WeChat sign-in, the "me" page, log-out, sign-in on the login page, the step page. */
@RunWith(RobolectricTestRunner::class)
class SignInFromLauncherTest {
    private val server = StubServer().start(0)
    private val app get() = RuntimeEnvironment.getApplication()
    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Starts each screen that the last ones opened (the newest on top) and returns the one of [type]. */
    private fun <T : Activity> open(type: Class<T>): T {
        // Draining empties the queue, so intents of other types are dropped, and single fails
        // unless exactly one matching intent was started since the last drain.
        val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val intent = intents.single { it.component!!.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps [view] past the tap gates (800 ms since the last tap). */
    private fun tap(view: View) {
        // Advancing the shadow clock by a full second puts every tap outside the gate's window;
        // idling the main looper then runs whatever the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** WeChat answers the sign-in asked for at [position] with [code], as it opens WXEntryActivity. */
    private fun wechatAnswers(code: String, position: Int) {
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 marks success; the state ends with [position], which is the only part that
        // differs between the launcher sign-in and the login-page sign-in below.
        wx.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code; state = "wechat_sdk_bind_$position" })
    }

    @Test
    fun wechatSignInFromTheLauncherKeepsTheSessionAndAfterLogOutTheLoginSignsUpAfresh() {
        ApiClient.baseUrl = server.baseUrl()
        // The step service is created for real and its binder registered, so a bindService call
        // for TodayStepService receives this binder.
        val binder = Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), binder)
        server.addWechatCode("c1", "openid-1", "微信小明", "")

        // The splash screen starts two activities; both intents are taken in one drain, and the
        // guide's intent is kept for later.
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val guide = intents.single { it.component!!.className == ToolGuideActivity::class.java.name }
        val signIn = Robolectric.buildActivity(WeChatSignInActivity::class.java,
            intents.single { it.component!!.className == WeChatSignInActivity::class.java.name }).setup().get()
        tap(signIn.findViewById(com.garrilix.walk.R.id.llWechat))
        wechatAnswers("c1", BindEventConstants.WECHAT_LOGIN)
        waitUntil { signIn.isFinishing }
        val firstId = UserManager.getInstance().userId

        // The back key on the guide is what leads on to the main screen, which open() then picks
        // up from the queue.
        Robolectric.buildActivity(ToolGuideActivity::class.java, guide).setup().get()
            .onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val main = open(ToolHuaWeiMainActivity::class.java)
        tap(main.findViewById(com.weldeza.home.R.id.navigation_four))
        val me = main.supportFragmentManager.fragments.first { it is ToolMainUserFragment }.requireView()
        waitUntil { me.findViewById<TextView>(com.bramelix.xsjb.R.id.userNameText).text.toString() == "微信小明" }

        // 设置 → 注销账号, its page loaded, the agreement ticked, asked twice.
        val tools = me.findViewById<RecyclerView>(com.bramelix.xsjb.R.id.rvWalkUser)
        // Position 7 of the user tool list is tapped once its view holder exists; the page it
        // opens is built as a BaseReplaceFragmentActivity.
        tap(waitFor { tools.findViewHolderForAdapterPosition(7)?.itemView })
        val rows = ArrayList<View>()
        open(BaseReplaceFragmentActivity::class.java).window.decorView.findViewsWithText(rows, "注销账号", View.FIND_VIEWS_WITH_TEXT)
        tap(rows.single())
        // The null checks let the flow go on whether or not a confirm dialog was shown here.
        ShadowDialog.getLatestDialog()?.findViewById<View>(com.bramelix.xsjb.R.id.tv_confirm)?.performClick()
        val logOut = (open(BaseReplaceFragmentActivity::class.java).supportFragmentManager
            .findFragmentById(com.bramelix.xsjb.R.id.fragment_container) as LogOutFragment).mDatabind
        // onPageFinished is called by hand with the last loaded url, since the test never really
        // loads the page.
        shadowOf(logOut.webView).webViewClient.onPageFinished(logOut.webView, shadowOf(logOut.webView).lastLoadedUrl)
        logOut.logoutContainer.getChildAt(0).performClick()
        tap(logOut.logoutButton)
        val tips = ShadowDialog.getLatestDialog()
        tips.findViewById<View>(com.bramelix.xsjb.R.id.tv_confirm).performClick()
        // The second dialog counts only once it has replaced tips as the latest one; the identity
        // check tells the two apart.
        waitUntil { ShadowDialog.getLatestDialog() !== tips }
        ShadowDialog.getLatestDialog().findViewById<View>(com.bramelix.xsjb.R.id.tv_confirm).performClick()
        assertEquals("", UserManager.getInstance().token)

        server.addWechatCode("c2", "openid-1", "微信小明", "")
        val login = open(LoginActivity::class.java)
        tap(login.mDatabind.sclWechatLogin)
        wechatAnswers("c2", BindEventConstants.WECHAT_POSITION)
        waitUntil { login.isFinishing }
        assertNotEquals(firstId, UserManager.getInstance().userId)
        // The steps are added to the new user's server record before HomeActivity opens, so the
        // step count it shows is 4321.
        server.user(UserManager.getInstance().token).steps.add(arrayOf("4321", "60"))
        val home = open(HomeActivity::class.java)
        val steps = waitFor { home.findViewById<TextView>(com.garrilix.walk.R.id.stepCountTv)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("4321", steps.text.toString())
        assertEquals("微信小明", home.findViewById<TextView>(com.garrilix.walk.R.id.uidTv).text.toString())
    }
}
