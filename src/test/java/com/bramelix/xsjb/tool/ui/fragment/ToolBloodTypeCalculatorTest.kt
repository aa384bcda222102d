/*
 * Checks the blood-type calculator. Each parent's type is chosen from a dialog list, and the
 * lookup shows possible and impossible child types in a result dialog, or a toast naming the first
 * missing parent.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogCalculateResultBinding
import com.bramelix.xsjb.databinding.DialogSelectBloodTypeBinding
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.openCalculator
import com.bramelix.xsjb.tool.ui.fragment.ScienceTestScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolBloodTypeCalculatorTest {
    /**
     * The order matches the picker rows, so a type's index is its adapter position; a type not
     * listed gives -1 and the row lookup fails.
     */
    private val types = listOf("A型", "B型", "AB型", "O型")

    /** Opens the picker of [field], taps [type] in its list unless null, and confirms. */
    private fun choose(field: View, type: String?) {
        tap(field)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        // Layout gives the dialog's list its view holders before a row is tapped.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        if (type != null) tap(list.findViewHolderForAdapterPosition(types.indexOf(type))!!.itemView)
        tap(DataBindingUtil.findBinding<DialogSelectBloodTypeBinding>(list)!!.btnSecond)
    }

    private fun lookUp(dad: String, mom: String): String {
        val host = openCalculator(R.id.iv_bg_blood_type_test)
        choose(host.findViewById(R.id.et_dad_blood_type), dad)
        choose(host.findViewById(R.id.et_mom_blood_type), mom)
        tap(host.findViewById(R.id.stv_lookup_result))
        return DataBindingUtil.findBinding<DialogCalculateResultBinding>(
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_result))!!.resultText.text.toString()
    }

    @Test
    fun parentsTypesShowPossibleAndImpossibleTypes() {
        // B with AB allows A, B and AB and rules out only O.
        assertEquals("宝宝可能出现的血型：A型、B型和AB型\n宝宝不可能出现的血型：O型", lookUp("B型", "AB型"))
    }

    @Test
    fun abWithOIsItsOwnRow() {
        // AB with O allows only A and B.
        assertEquals("宝宝可能出现的血型：A型和B型\n宝宝不可能出现的血型：O型和AB型", lookUp("AB型", "O型"))
    }

    @Test
    fun missingParentsAreAskedForDadFirst() {
        // With neither parent chosen, the dad toast comes first; once dad is O, the mom toast
        // follows.
        val host = openCalculator(R.id.iv_bg_blood_type_test)
        tap(host.findViewById(R.id.stv_lookup_result))
        assertEquals("请选择爸爸的血型", ShadowToast.getTextOfLatestToast())
        choose(host.findViewById(R.id.et_dad_blood_type), "O型")
        tap(host.findViewById(R.id.stv_lookup_result))
        assertEquals("请选择妈妈的血型", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Confirming a reopened picker without tapping a row leaves the field at the type chosen
     * before.
     */
    @Test
    fun reopenedPickerKeepsTheChosenType() {
        val host = openCalculator(R.id.iv_bg_blood_type_test)
        val dad = host.findViewById<android.widget.TextView>(R.id.et_dad_blood_type)
        choose(dad, "B型")
        choose(dad, null)
        assertEquals("B型", dad.text.toString())
    }
}
