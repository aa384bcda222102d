/*
 * Shows a centered XPopup asking about calendar permission. The layout's bound listener calls
 * ClickHandler, where cancel only closes the popup and confirm closes it and then runs
 * goSetupListener.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogAuthCalendarPermissionBinding
import unnamed.ActionCallback

@SuppressLint("ViewConstructor")
class AuthCalendarPermissionDialog(
    mContext: Context,
    private val goSetupListener: ActionCallback<Unit>,
) : CenterPopupView(mContext) {

    private var binding: DialogAuthCalendarPermissionBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auth_calendar_permission
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(this.popupImplView)
        binding?.setListener(ClickHandler())
    }

    inner class ClickHandler {

        fun onCancel() {
            dismiss()
        }

        /**
         * The popup is dismissed before the callback runs, so whatever goSetupListener opens
         * starts while this popup is already closing.
         */
        fun onConfirm() {
            dismiss()
            goSetupListener.invoke()
        }

    }

}
