/*
 * Exercises the login page's WeChat, Alipay, skip and back paths against a StubServer that starts
 * with a signed-in user, whose token is kept for later lookups. Each test reaches LoginActivity
 * through ActivityLauncherHelper.toLogin and builds the intent that call started. WeChat answers
 * arrive as BindWXEvent posts on the EventBus, and AliAuthHelper.cancelled makes the Alipay step
 * fail. Results are judged by the HomeActivity intent that follows, its
 * newer_red_packet_withdraw_way extra, the latest toast and the stub's user record.
 */
package com.garrilix.jxjb.ui.activity

import com.garrilix.common.network.stopAndCancelCalls
import com.garrilix.common.utils.ali.AliAuthHelper
import android.content.Intent
import android.view.View
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.ActivityLauncherHelper
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.home.activity.HomeActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = StubServer()
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
        // Both flags live on the shared AppConstants object and outlive a test, so each test
        // resets them. The agreement test turns the first one back on for itself.
        AppConstants.loginPage.isAgreementRequired = false
        AppConstants.loginPage.isInLoginFlow = false
    }

    @After
    fun stopServer() {
        server.stopAndCancelCalls()
        // Clears the static flag that aRefusedLoginStaysOnThePage sets, so later tests' Alipay
        // logins are not refused.
        AliAuthHelper.cancelled = false
    }

    /** Opens the login page as log-out and the server's login request do. */
    private fun openLogin(): LoginActivity {
        ActivityLauncherHelper.getInstance().toLogin()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The page's buttons ignore taps within 800 ms of the previous one, counted from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return login
    }

    /**
     * Returns the next started intent only when it targets HomeActivity. nextStartedActivity
     * removes the intent from the queue either way, so a call also drops any other started
     * activity.
     */
    private fun nextHome(): Intent? = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }

    @Test
    fun aWechatLoginBindsTheUserAndOpensHome() {
        // Registers code-1 with the stub as belonging to openid-1. The WECHAT_POSITION event below
        // then hands that code to the page as the WeChat login's answer.
        server.addWechatCode("code-1", "openid-1", "微信用户", "")
        val login = openLogin()
        login.mDatabind.sclWechatLogin.performClick()
        EventBus.getDefault().post(BindWXEvent("code-1", BindEventConstants.WECHAT_POSITION.toString()))
        val home = waitFor { nextHome() }
        assertEquals(1, home.getIntExtra("newer_red_packet_withdraw_way", 0))
        // The openid lands on the seed user's record, found by the original token, so the login
        // binds WeChat to the account already signed in.
        assertEquals("openid-1", server.user(token).wechat[0])
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(true, login.isFinishing)
    }

    @Test
    fun aRefusedLoginStaysOnThePage() {
        AliAuthHelper.cancelled = true
        val login = openLogin()
        // A code the server does not know, and a code for another flow's position.
        EventBus.getDefault().post(BindWXEvent("code-x", BindEventConstants.WECHAT_LOGIN.toString()))
        EventBus.getDefault().post(BindWXEvent("code-x", BindEventConstants.WECHAT_POSITION.toString()))
        // waitFor polls until the WeChat failure toast is the latest one; passing either event on
        // to a success would never satisfy it.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "微信登录失败" } }
        // With AliAuthHelper.cancelled set, this tap must end in the Alipay failure toast. No home
        // intent may follow, and isInLoginFlow must be back to false.
        login.mDatabind.dctvAlipayLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付宝登录失败" } }
        assertNull(nextHome())
        assertEquals(false, AppConstants.loginPage.isInLoginFlow)
    }

    @Test
    fun withTheAgreementRequiredAnAlipayLoginWaitsForTheTickThenSignsUp() {
        // Logging out first leaves no local user, so the Alipay login creates an account. The last
        // two checks show the client's id differs from the seed user and matches the server's
        // record for the new token.
        UserManager.getInstance().logout()
        AppConstants.loginPage.isAgreementRequired = true
        val login = openLogin()
        assertEquals(View.VISIBLE, login.mDatabind.ivRedPacket.visibility)
        login.mDatabind.dctvAlipayLogin.performClick()
        // The first tap, made without the tick, only raises a toast; idling the main looper lets
        // it show.
        ShadowLooper.idleMainLooper()
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        login.mDatabind.cbAgreement.isChecked = true
        // Moves the clock past the 800 ms tap guard so the second tap is not ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        login.mDatabind.dctvAlipayLogin.performClick()
        assertEquals(2, waitFor { nextHome() }.getIntExtra("newer_red_packet_withdraw_way", 0))
        assertEquals("支付宝登录成功", ShadowToast.getTextOfLatestToast())
        assertNotEquals(server.user(token).id, UserManager.getInstance().userId)
        assertEquals(UserManager.getInstance().userId, server.user(UserManager.getInstance().token).id)
    }

    @Test
    fun skipAndBackBothLeadHome() {
        val login = openLogin()
        login.mDatabind.tvBtnJump.performClick()
        assertEquals(1, nextHome()!!.getIntExtra("newer_red_packet_withdraw_way", 0))
        val again = openLogin()
        // Sends a KEYCODE_BACK key event with action 0 (ACTION_DOWN). Like the skip button, it
        // must lead to HomeActivity.
        again.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK))
        assertEquals(HomeActivity::class.java.name, nextHome()?.component?.className)
    }
}
