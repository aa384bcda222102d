/*
 * Warning popup asking the user to confirm an account cancellation request. `show` builds an
 * XPopup confirm dialog on its own layout, with the title and warning text passed in. Unlike the
 * success popup, it keeps XPopup's default dismiss behaviour, and `false` leaves the cancel button
 * visible. Only confirm reaches `onConfirm`, which dismisses and then invokes `confirmCallback`.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import unnamed.ActionCallback

/**
 * 注销提示
 */
@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: ActionCallback<Unit>
) :
    CenterPopupView(context) {
    // Shows a confirm popup built on the custom layout in place of this view
    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                {
                    onConfirm()
                },
                null,
                false,
                R.layout.dialog_log_out_tips
            ).show()

    }

    private fun onConfirm() {
        dismiss()
        confirmCallback.invoke()
    }

}
