/*
 * Shows a centered delete confirmation popup. Layout clicks reach ClickHandler, where cancel only
 * closes the popup and confirm closes it and then calls confirmListener.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogDeleteAlertBinding
import unnamed.ActionCallback

@SuppressLint("ViewConstructor")
class DeleteAlertDialog(
    mContext: Context,
    private val confirmListener: ActionCallback<Unit>,
) : CenterPopupView(mContext) {

    private var binding: DialogDeleteAlertBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_alert
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(this.popupImplView)
        // ClickHandler is handed to the layout's listener variable, and the layout decides which
        // views call onCancel and onConfirm.
        binding?.setListener(ClickHandler())
    }

    inner class ClickHandler {

        fun onCancel() {
            dismiss()
        }

        /**
         * The popup is dismissed before confirmListener runs, so the delete action starts while
         * the dialog is already closing.
         */
        fun onConfirm() {
            dismiss()
            confirmListener.invoke()
        }

    }

}
