/*
 * Presents a bottom picker of daily step targets from 1000 to 50000 in steps of 1000. Confirming
 * saves the chosen value as an int under "KEY_DAY_TARGET_STEP", runs confirmCallback and then
 * closes. Cancelling only closes.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.bramelix.xsjb.R
import me.simple.picker.widget.TextPickerView
import unnamed.KvStore

class SelectTargetDialog(
    context: Context,
    private val confirmCallback: () -> Unit,
) :
    BottomPopupView(context) {
    /**
     * Matches the first picker entry, so it stays at 1000 until the picker reports a selection.
     */
    private var selectedTarget: String = "1000"

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // Only digit strings from the picker reach this line, so toInt parses them.
        KvStore.putInt("KEY_DAY_TARGET_STEP", selectedTarget.toInt())
        confirmCallback()
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_target
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()

        val textPickerView: TextPickerView = findViewById(R.id.textPickerView)!!

        val tvCancel = findViewById<TextView>(R.id.tvCancel)!!
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)!!
        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        val data = ArrayList<String>()
        // The range yields 50 entries: 1000, 2000, and so on up to 50000.
        for (i in 1000..50000 step 1000) {
            data.add(i.toString())
        }
        textPickerView.setData(data)

        textPickerView.setOnItemSelectedListener { position ->
            selectedTarget = data[position].trim()
        }

    }

}
