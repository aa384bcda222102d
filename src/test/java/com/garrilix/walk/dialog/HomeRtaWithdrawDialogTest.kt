package com.garrilix.walk.dialog

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder

/**
 * The home's target withdraw popup (C10), shown from an activity as the step page's handleRtaTarget
 * shows it (NewHomeStepFragmentTest takes it through that page).
 */
@RunWith(RobolectricTestRunner::class)
class HomeRtaWithdrawDialogTest {
    private val server = StubServer()
    private lateinit var token: String
    private val paid = ArrayList<String>()

    @Before
    fun setUp() {
        token = server.startWithUser()
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    @Test
    fun aNewTargetIsPaidTheOfferOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HomeRtaWithdrawDialog.show(activity, false, { paid += it }, {})
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.btn_withdraw) != null } }
        assertEquals("开心收下", dialog.findViewById<TextView>(R.id.tv_withdraw).text.toString())

        // The offer is the platform's: the new user, who has no money, is paid it.
        dialog.findViewById<View>(R.id.btn_withdraw).performClick()
        waitFor { paid.firstOrNull() }
        assertEquals("0.3", paid.single())
        assertEquals(paid.single(), server.user(token).withdraws.single()[0])
        assertEquals(0.0, server.user(token).money, 1e-9)

        // Shown again, its withdraw is refused: the offer is paid once.
        HomeRtaWithdrawDialog.show(activity, false, { paid += it }, {})
        val again = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== dialog && it.findViewById<View>(R.id.btn_withdraw) != null } }
        again.findViewById<View>(R.id.btn_withdraw).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "提现失败，请稍后再试" } }
        assertEquals(1, paid.size)
        assertEquals(1, server.user(token).withdraws.size)
    }
}
