/*
 * Shows a centered confirm popup announcing that account cancellation succeeded, using a custom
 * layout. Tapping confirm goes through onConfirmClicked, which calls Ү() and then onConfirm.
 */
package com.bramelix.xsjb.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog protected constructor(context: Context) : CenterPopupView(context) {

    /**
     * Invoked when the confirm button is tapped; does nothing unless assigned.
     */
    private var onConfirm: () -> Unit = {}

    /**
     * 确定
     */
    private fun onConfirmClicked(logOutSuccessDialog: LogOutSuccessDialog) = logOutSuccessDialog.apply {
        Ү()
        onConfirm()
    }

    override fun show(): BasePopupView {
        // The true passed after the null cancel listener hides the cancel button, so confirm is
        // the only button the layout offers.
        return XPopup.Builder(context)
            .`฿`(false)
            .ʹ(false)
            .asConfirm(
                "注销成功",
                "",
                "",
                "",
                {
                    onConfirmClicked(this@LogOutSuccessDialog)
                }, null, true,
                R.layout.dialog_log_out_success
            ).show()
    }

}
