/*
 * Tests the ATM withdraw page, hosted in BaseReplaceFragmentActivity, against a stub server whose
 * user holds 1.0 in money. open fills in the account, name and code fields and returns the
 * fragment. The tests tap the withdraw button and wait on the hint text, which shows either the
 * submitted amount or the refusal. The last test calls WithdrawPresenter.onYiDunSuccess directly
 * to check how each captcha result reaches its ResultCallback.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.WithdrawPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ResultCallback

/** The ATM withdraw: captcha check with the user's captcha token, then the withdraw to Alipay. */
@RunWith(RobolectricTestRunner::class)
class AtmWithDrawFragmentTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.startWithUser()
        // 1.0 leaves room for the 0.3 withdraw, so a success drops the balance to 0.7.
        server.user(token).money = 1.0
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun open(account: String): AtmWithDrawFragment {
        // The amount is passed to the fragment as the string argument money.
        val page = AtmWithDrawFragment().apply { arguments = bundleOf("money" to "0.3") }
        val intent = BaseReplaceFragmentActivity.createIntent(page, RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        // Looks the fragment up in the host's fragment manager, so the test works with whichever
        // instance the host attached.
        val fragment = host.supportFragmentManager.fragments.first { it is AtmWithDrawFragment } as AtmWithDrawFragment
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.et_atm_account).setText(account)
        view.findViewById<EditText>(R.id.et_atm_name).setText("小明")
        view.findViewById<EditText>(R.id.et_atm_sms).setText("1234")
        return fragment
    }

    private fun hint(fragment: AtmWithDrawFragment) = fragment.requireView().findViewById<TextView>(R.id.tv_atm_hint).text.toString()

    @Test
    fun passedCaptchaWithdrawsToAlipay() {
        val page = open("xm@example.com")
        page.requireView().findViewById<TextView>(R.id.tv_atm_withdraw).performClick()
        // Waits for a hint that begins with 提现, the submitted message. It then checks that one
        // withdraw was stored and that money fell by 0.3, from 1.0 to 0.7.
        assertEquals("提现0.3元已提交", waitFor { hint(page).takeIf { it.startsWith("提现") } })
        assertEquals(1, server.user(token).withdraws.size)
        assertEquals(0.7, server.user(token).money, 1e-9)
    }

    @Test
    fun refusedWithdrawShowsTheServersReasonAndPaysNothing() {
        // An empty account is refused: the hint carries the refusal text and nothing is withdrawn.
        val page = open("")
        page.requireView().findViewById<TextView>(R.id.tv_atm_withdraw).performClick()
        // ifEmpty turns an empty hint into null, so the wait keeps polling until some text
        // appears.
        assertEquals("请填写支付宝账号和验证码", waitFor { hint(page).ifEmpty { null } })
        assertEquals(0, server.user(token).withdraws.size)
    }

    @Test
    fun failedCheckIsReportedOnlyAsFailureAndAPassedOneOnlyAsSuccess() {
        val heard = ArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = WithdrawPresenter(activity, object : ResultCallback<Any> {
            override fun onSuccess(data: Any?, code: Int) { heard += "success $code" }
            override fun onError(msg: String?, code: Int) { heard += "error $code" }
        })
        // A failed check is reported only through onError, with code 101.
        presenter.onYiDunSuccess(YiDunVerifyBean().apply { setResult(false) })
        assertEquals(listOf("error 101"), heard)
        heard.clear()
        // A passed check is reported only through onSuccess, with code 200. The list was cleared
        // first, so each call's reports are checked on their own.
        presenter.onYiDunSuccess(YiDunVerifyBean().apply { setResult(true) })
        assertEquals(listOf("success 200"), heard)
    }
}
