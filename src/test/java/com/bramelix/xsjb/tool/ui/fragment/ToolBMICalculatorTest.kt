/*
 * Checks two BMI screens. The first is the science-test calculator, whose height and weight come
 * from ruler pickers and whose result appears in a dialog. The second is an older screen opened
 * from the user tab's first row, whose fields are typed in. Every case enters from the main
 * screen, and the older screen needs a signed-in user from a stub server, which
 * onOlderScreenFromUserPage starts and stops in a finally block.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogCalculateResultBinding
import com.bramelix.xsjb.databinding.ToolFragmentBmiCalculatorBinding
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.openCalculator
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.openMain
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.pick
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.tap
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolBMICalculatorTest {
    /** Heights and weights are picked on the rulers, which open at 170 cm and 50 kg. */
    private fun result(): DialogCalculateResultBinding =
        DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.tv_result))!!

    @Test
    fun pickedHeightAndWeightShowBmiAndBand() {
        val host = openCalculator(R.id.iv_bg_bmi_calculation)
        tap(host.findViewById(R.id.et_height))
        pick(0)
        tap(host.findViewById(R.id.et_weigh))
        // 150 ticks raise the weight from 50 to 65.0 kg, so one tick is 0.1 kg; 65 / 1.70² = 65 /
        // 2.89 ≈ 22.49.
        pick(150)
        assertEquals("170", host.findViewById<TextView>(R.id.et_height).text.toString())
        assertEquals("65.0", host.findViewById<TextView>(R.id.et_weigh).text.toString())
        tap(host.findViewById(R.id.stv_calculate))
        // The amount text puts the value, to two decimals, before its caption on a new line.
        assertEquals("22.49\n您的身体质量指数(BMI) 为", result().amountText.text.toString())
        assertEquals("BMI 结果：体重正常", result().resultText.text.toString())
    }

    @Test
    fun bandLowerBoundIsInclusive() {
        // 54 kg at 150 cm is exactly 24.0: the overweight band.
        val host = openCalculator(R.id.iv_bg_bmi_calculation)
        tap(host.findViewById(R.id.et_height))
        // Height moves 1 cm per tick, so -20 takes 170 to 150 cm. Then 40 ticks take 50 to 54 kg,
        // and 54 / 1.5² = 24.00.
        pick(-20)
        tap(host.findViewById(R.id.et_weigh))
        pick(40)
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("24.00\n您的身体质量指数(BMI) 为", result().amountText.text.toString())
        assertEquals("BMI 结果：超重，建议减重", result().resultText.text.toString())
    }

    /**
     * Calculating with nothing picked shows the height toast; once height is set, the same tap
     * shows the weight toast instead.
     */
    @Test
    fun missingHeightIsAskedFirstThenWeight() {
        val host = openCalculator(R.id.iv_bg_bmi_calculation)
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("请选择你的身高", ShadowToast.getTextOfLatestToast())
        tap(host.findViewById(R.id.et_height))
        pick(0)
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("请选择你的体重", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun olderScreenFromUserPageShowsBandOnlyWithBothFields() {
        onOlderScreenFromUserPage { page ->
            page.etHeight.setText("200")
            tap(page.resultText)
            // With only height filled, the tap opens no dialog at all.
            assertNull(ShadowDialog.getLatestDialog())
            // 74 kg at 200 cm is exactly 18.5: the normal band.
            page.etWeight.setText("74")
            tap(page.resultText)
            val dialog = ShadowDialog.getLatestDialog()
            // This screen shows 74 / 2.00² = 18.5 in the detail title and the band word in the
            // status line.
            assertEquals("18.5", dialog.findViewById<TextView>(R.id.tvMedalDetailTitle).text.toString())
            assertEquals("正常", dialog.findViewById<TextView>(R.id.tvMedalDetailStatus).text.toString())
        }
    }

    /** A lone "." in height or weight is no number: the tap shows nothing and nothing crashes. */
    @Test
    fun loneDecimalPointInAFieldShowsNoResult() {
        onOlderScreenFromUserPage { page ->
            page.etHeight.setText(".")
            page.etWeight.setText("74")
            tap(page.resultText)
            page.etHeight.setText("200")
            page.etWeight.setText(".")
            tap(page.resultText)
            // This is checked once at the end: a latest dialog that is still null means neither
            // tap opened one.
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    /** Runs [check] on the user page's first row, the older BMI screen, with a signed-in user. */
    private fun onOlderScreenFromUserPage(check: (ToolFragmentBmiCalculatorBinding) -> Unit) {
        // The finally block stops the server and cancels its calls even when check throws.
        val server = StubServer().apply { startWithUser() }
        try {
            check(openOlderScreenFromUserPage())
        } finally {
            server.stopAndCancelCalls()
        }
    }

    private fun openOlderScreenFromUserPage(): ToolFragmentBmiCalculatorBinding {
        val list = openMain(com.weldeza.home.R.id.navigation_four).findViewById<RecyclerView>(R.id.rvWalkUser)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, idling the looper between 10 ms sleeps, until the user list has
        // rows. If none arrive it carries on, and the row lookup below then fails.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        // The binding is found from the height field inside the host activity that the row tap
        // started.
        return DataBindingUtil.findBinding<ToolFragmentBmiCalculatorBinding>(host.findViewById(R.id.etHeight))!!
    }
}
