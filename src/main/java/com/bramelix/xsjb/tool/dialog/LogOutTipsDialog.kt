/*
 * Shows a centered confirm popup warning that a cancellation request takes effect within 15 days
 * and clears the account's data. Confirm goes through onConfirmClicked, which calls Ү() and then
 * onConfirm.
 */
package com.bramelix.xsjb.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R

@SuppressLint("ViewConstructor")
class LogOutTipsDialog protected constructor(context: Context) : CenterPopupView(context) {

    /**
     * Invoked when the confirm button is tapped; does nothing unless assigned.
     */
    private var onConfirm: () -> Unit = {}

    /**
     * 确定
     */
    private fun onConfirmClicked(logOutTipsDialog: LogOutTipsDialog) = logOutTipsDialog.apply {
        Ү()
        onConfirm()
    }

    override fun show(): BasePopupView {
        // Unlike the success dialog, false is passed after the null cancel listener, so the cancel
        // button stays visible, and tapping it runs no callback here.
        return XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                {
                    onConfirmClicked(this@LogOutTipsDialog)
                }, null, false, R.layout.dialog_log_out_tips
            ).show()
    }

}
