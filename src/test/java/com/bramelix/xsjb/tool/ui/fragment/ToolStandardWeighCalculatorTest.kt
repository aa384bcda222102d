/*
 * Checks the standard weight calculator through the shared ScienceTestScreens helpers:
 * openCalculator opens the screen behind the given entry view, tap clicks a view and pick sets the
 * height ruler. resultBinding reads the data binding of the latest dialog from its tv_result view.
 */
package com.bramelix.xsjb.tool.ui.fragment

import androidx.databinding.DataBindingUtil
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogCalculateResultBinding
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.openCalculator
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.pick
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolStandardWeighCalculatorTest {
    /**
     * The `!!` fails if the dialog's layout carries no data binding.
     */
    private fun resultBinding() = DataBindingUtil.findBinding<DialogCalculateResultBinding>(
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_result))!!

    /** The amount line of the result dialog (the height ruler opens at 170 cm). */
    private fun amount(): String = resultBinding().amountText.text.toString()

    @Test
    fun maleAt170ShowsStandardWeight() {
        val host = openCalculator(R.id.iv_bg_standard_weigh)
        tap(host.findViewById(R.id.stv_male))
        tap(host.findViewById(R.id.et_height))
        // pick(0) with the ruler opening at 170 cm.
        pick(0)
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("63.0kg\n您的标准体重为", amount())
        // Besides the amount, the result line gives the normal range for that height.
        assertEquals("正常体重范围：57-69kg", resultBinding().resultText.text.toString())
    }

    @Test
    fun femaleUsesHerOwnFormula() {
        val host = openCalculator(R.id.iv_bg_standard_weigh)
        tap(host.findViewById(R.id.stv_female))
        tap(host.findViewById(R.id.et_height))
        // pick(-10) from the same opening height gives 54.0 kg for a female.
        pick(-10)
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("54.0kg\n您的标准体重为", amount())
    }

    @Test
    fun missingGenderIsAskedFirstThenHeight() {
        val host = openCalculator(R.id.iv_bg_standard_weigh)
        // With neither field set, gender is asked for first; once it is chosen, the height is
        // asked for.
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("请选择你的性别", ShadowToast.getTextOfLatestToast())
        tap(host.findViewById(R.id.stv_female))
        tap(host.findViewById(R.id.stv_calculate))
        assertEquals("请选择你的身高", ShadowToast.getTextOfLatestToast())
    }
}
