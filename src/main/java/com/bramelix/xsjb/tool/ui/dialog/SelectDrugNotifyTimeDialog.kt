/*
 * Shows a centered two-column picker of hour and minute and, on Confirm, passes the choice to
 * confirmCallback as "HH:mm". Both columns hold zero-padded two-digit strings, so the defaults
 * "08" and "00" match entries and the result has a fixed shape, e.g. "08:00". Each picker's
 * listener keeps selectedHour or selectedMinute in step with its column.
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

@SuppressLint("ViewConstructor")
class SelectDrugNotifyTimeDialog(@NonNull context: Context, private val confirmCallback: (String) -> Unit) : CenterPopupView(context) {

    private var selectedHour = "08"
    private var selectedMinute = "00"

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback("$selectedHour:$selectedMinute")
        dismiss()
    }

    override fun getImplLayoutId()= R.layout.dialog_select_drug_notify_time

    override fun onCreate() {
        super.onCreate()
        val hourTpv = findViewById<TextPickerView>(R.id.hTimeTpv)
        val minuteTpv = findViewById<TextPickerView>(R.id.sTimeTpv)
        findViewById<ShapeTextView>(R.id.tvCancel).apply { setOnClickListener { onCancelClick(it) } }
        findViewById<ShapeTextView>(R.id.tvConfirm).apply { setOnClickListener { onConfirmClick(it) } }

        val hours = mutableListOf<String>()
        var i = 0
        do {
            // Values below 10 get a leading zero, which gives "00" to "23", 24 entries in all.
            if (i < 10) {
                hours.add("0${i++}")
            } else {
                hours.add("${i++}")
            }
        } while (i <= 23)
        val minutes = mutableListOf<String>()
        var j = 0
        while (true) {
            if (j < 10) {
                minutes.add("0${j++}")
            } else {
                minutes.add("${j++}")
            }
            // The break is checked after the add, so the last entry is "59" and the list holds 60
            // minutes.
            if (j > 59) break
        }
        hourTpv.setData(hours)
        minuteTpv.setData(minutes)
        hourTpv.select(selectedHour)
        minuteTpv.select(selectedMinute)
        // The listener's index points into hours, the same list that was given to setData.
        hourTpv.setOnItemSelectedListener {
            selectedHour = hours[it].trim()
        }
        minuteTpv.setOnItemSelectedListener {
            selectedMinute = minutes[it].trim()
        }
    }

    override fun getPopupWidth() = 0
    override fun getPopupHeight() = 0
}
