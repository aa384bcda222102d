/*
 * Shows a centered picker over the caller's contentList and, on Confirm, passes the picked entry
 * to confirmCallback; Cancel only dismisses. selectedTime starts at the middle entry and follows
 * each picker change.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.content.Context
import android.view.View
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import me.simple.picker.widget.TextPickerView

class SelectMusicKeepTimeDialog(@NonNull context: Context, private val contentList: Array<String>, private val confirmCallback: (String) -> Unit) : CenterPopupView(context) {
    /**
     * Integer division picks the middle entry: size 5 gives index 2, and size 4 also gives index
     * 2; an empty array throws here, at construction.
     */
    private var selectedTime: String = contentList[contentList.size / 2]


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback(selectedTime)
        dismiss()
    }

    override fun getImplLayoutId()= R.layout.dialog_select_music_keep_time

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel)!!.setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm)!!.setOnClickListener { onConfirmClick(it) }

        findViewById<TextPickerView>(R.id.musicTimeTpv)!!.setData(contentList.toList())
        findViewById<TextPickerView>(R.id.musicTimeTpv)!!.select(selectedTime)
        // The index refers to contentList, whose copy was given to setData, so the positions line
        // up.
        findViewById<TextPickerView>(R.id.musicTimeTpv)!!.setOnItemSelectedListener { selectedTime = contentList[it].trim() }
    }

    override fun getPopupWidth() = 0
    override fun getPopupHeight() = 0
}
