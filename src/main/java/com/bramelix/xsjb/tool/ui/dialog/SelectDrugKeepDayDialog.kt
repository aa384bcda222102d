/*
 * Shows a centered picker of whole days from 0 to 90 and, on Confirm, saves the chosen day count
 * to KvStore under DRUG_KEEP_DAY and then calls confirmCallback. selectDay starts as the caller's
 * value, is updated on each picker change, and is the value Confirm saves.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import me.simple.picker.widget.TextPickerView
import unnamed.KvStore

@SuppressLint("ViewConstructor")
class SelectDrugKeepDayDialog(@NonNull context: Context, var selectDay: String,
                              private val confirmCallback: () -> Unit) : CenterPopupView(context) {

    private fun onConfirmClick(view: View) {
        // selectDay must parse as an integer, or toInt throws; the value is stored before
        // confirmCallback runs, and the dialog is dismissed last.
        KvStore.putInt("DRUG_KEEP_DAY", selectDay.toInt())
        confirmCallback()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId()= R.layout.dialog_select_drug_keep_day

    override fun onCreate() {
        super.onCreate()
        val dayTpv = findViewById<TextPickerView>(R.id.dayTpv)
        findViewById<ShapeTextView>(R.id.tvCancel).apply { setOnClickListener { onCancelClick(it) } }
        findViewById<ShapeTextView>(R.id.tvConfirm).apply { setOnClickListener { onConfirmClick(it) } }
        val days = mutableListOf<String>().apply {
            // The do-while adds 0 first and stops after adding 90, which gives 91 entries.
            var day = 0
            do {
                add((day++).toString())
            } while (day <= 90)
        }
        dayTpv.setData(days)
        dayTpv.select(selectDay)
        dayTpv.setOnItemSelectedListener { selectDay = days[it].trim() }
    }

    override fun getPopupWidth() = 0
    override fun getPopupHeight() = 0
}
