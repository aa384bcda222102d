/*
 * Exercises the SMS phone-binding screen against a StubServer whose sentCode returns the code
 * issued for the signed-in token. The screen is opened with the position extra HongBaoTxPresenter.
 * Sending checks the number and writes a masked confirmation into the hint view. Submitting checks
 * the code, shows a success toast and finishes. A bad number or code only writes the hint and
 * keeps the screen open.
 */
package com.garrilix.walk.auth.activity

import com.garrilix.common.network.stopAndCancelCalls
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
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
import org.robolectric.shadows.ShadowToast

/** Binding the phone by SMS code, opened as the withdraw flows open it. */
@RunWith(RobolectricTestRunner::class)
class MessageAuthActivityTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun setUp() {
        token = server.startWithUser()
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    private fun open(): MessageAuthActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageAuthActivity::class.java)
            .putExtra("position", "HongBaoTxPresenter")
        return Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
    }

    /**
     * Sets the text of the EditText with the given id on this activity.
     */
    private fun MessageAuthActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun smsCodeBindsThePhoneAndClosesTheScreen() {
        val auth = open()
        auth.type(R.id.et_auth_phone, "13800138000")
        auth.findViewById<TextView>(R.id.tv_auth_send).performClick()
        val hint = auth.findViewById<TextView>(R.id.tv_auth_hint)
        // The hint starts empty, and ifEmpty turns that into null so waitFor keeps polling until
        // the send answer arrives. The number shows only its first three and last four digits:
        // 13800138000 becomes 138****8000.
        assertEquals("验证码已发送至138****8000", waitFor { hint.text.toString().ifEmpty { null } })
        auth.type(R.id.et_auth_code, server.sentCode(token))
        auth.findViewById<TextView>(R.id.tv_auth_submit).performClick()
        assertEquals("手机号绑定成功", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(auth.isFinishing)
    }

    @Test
    fun wrongNumberOrCodeIsRefusedAndTheScreenStays() {
        val auth = open()
        val hint = auth.findViewById<TextView>(R.id.tv_auth_hint)
        // Seven digits are too short for a phone number, so the send is refused in the hint and no
        // code is issued.
        auth.type(R.id.et_auth_phone, "1380013")
        auth.findViewById<TextView>(R.id.tv_auth_send).performClick()
        assertEquals("手机号码有误", waitFor { hint.text.toString().ifEmpty { null } })
        auth.type(R.id.et_auth_phone, "13800138000")
        auth.findViewById<TextView>(R.id.tv_auth_send).performClick()
        waitFor { hint.text.toString().takeIf { it.startsWith("验证码已发送") } }
        // Picks a code certain to differ from the one sent: 000000, unless that is the real code,
        // in which case 111111.
        auth.type(R.id.et_auth_code, "000000".takeIf { it != server.sentCode(token) } ?: "111111")
        auth.findViewById<TextView>(R.id.tv_auth_submit).performClick()
        assertEquals("验证码错误", waitFor { hint.text.toString().takeIf { it == "验证码错误" } })
        // A wrong code must leave the screen open for another try.
        assertFalse(auth.isFinishing)
    }
}
