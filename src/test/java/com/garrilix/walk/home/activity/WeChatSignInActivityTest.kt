/*
 * Exercises the WeChat sign-in page with a stub server. A code the server knows signs the user in
 * and closes the page, while an unknown code fails and leaves it open. Audit mode demands the
 * agreement checkbox, and back leads to the home screen. WeChat's reply is replayed by creating
 * WXEntryActivity and calling its onResp with a SendAuth response, so the page hears the result by
 * whatever route WXEntryActivity passes it on. The tests then wait on the latest toast.
 */
package com.garrilix.walk.home.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.view.View
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.milavio.xsjb.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.shadows.ShadowToast
import unnamed.KvStore

/** The WeChat sign-in page; WeChat's answer is played through WXEntryActivity as WeChat sends it. */
@RunWith(RobolectricTestRunner::class)
class WeChatSignInActivityTest {
    private val server = StubServer()
    private lateinit var token: String
    /**
     * Declared as a getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        token = server.startWithUser()
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun open(): WeChatSignInActivity =
        Robolectric.buildActivity(WeChatSignInActivity::class.java, Intent(app, WeChatSignInActivity::class.java))
            .setup().get()

    private fun wechatAnswers(code: String) {
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code. The state string marks the reply as the
        // answer to the bind request, and the stub server looks up the code.
        wx.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code; state = "wechat_sdk_bind_1" })
    }

    @Test
    fun wechatAnswerSignsInAndClosesThePage() {
        // Registers code c1 on the server, mapped to an openid and a nickname, so that exchanging
        // it succeeds.
        server.addWechatCode("c1", "openid1", "微信小明", "")
        val page = open()
        page.findViewById<View>(R.id.llWechat).performClick()
        wechatAnswers("c1")
        // Keeps polling until exactly this toast appears, so earlier toasts are ignored.
        assertEquals("微信登录成功！", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "微信登录成功！" } })
        assertTrue(page.isFinishing)
        assertTrue(KvStore.getBoolean("IS_SPLASH_WECHAT_SIGN_IN", false))
        // The user's first wechat field is the openid tied to code c1.
        assertEquals("openid1", server.user(token).wechat[0])
    }

    @Test
    fun unknownCodeFailsAndAuditNeedsConsentFirst() {
        val page = open()
        // No code is registered for this one, so the server refuses it.
        wechatAnswers("bad")
        assertEquals("微信登录失败！", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "微信登录失败！" } })
        assertFalse(page.isFinishing)
        // Set before a fresh page is opened, so that page starts in audit mode.
        KvStore.putBoolean("IS_AUDIT", true)
        val audit = open()
        assertEquals(View.VISIBLE, audit.findViewById<View>(R.id.cb_agree_protocol).visibility)
        audit.findViewById<View>(R.id.llWechat).performClick()
        // Tapping without ticking the box shows the consent toast at once, with no wait.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backGoesHomeWithTheExtras() {
        val page = Robolectric.buildActivity(WeChatSignInActivity::class.java,
            Intent(app, WeChatSignInActivity::class.java).putExtra("from", "splash")).setup().get()
        page.onBackPressed()
        // nextStartedActivity returns the intent the page started. It must target HomeActivity and
        // carry the from extra through unchanged.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("from"))
        assertTrue(page.isFinishing)
    }
}
