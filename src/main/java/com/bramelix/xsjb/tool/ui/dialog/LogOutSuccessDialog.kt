/*
 * Popup shown after account cancellation succeeds. `show` builds a separate XPopup confirm dialog
 * from its own layout instead of showing this view. Tapping outside or pressing back does not
 * close it, and the `true` argument hides the cancel button, so confirm is the only way out.
 * Confirm closes the popup and then invokes `confirmCallback`.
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
 * 注销成功
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: ActionCallback<Unit>
) :
    CenterPopupView(context) {
    // Shows a confirm popup built on the custom layout in place of this view
    override fun show(): BasePopupView {
        return XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                "注销成功",
                "",
                "",
                "",
                {
                    // This runs from the confirm button, which dismisses and then fires the
                    // callback with no argument.
                    onConfirm()
                },
                null,
                true,
                R.layout.dialog_log_out_success
            ).show()
    }

    private fun onConfirm() {
        dismiss()
        confirmCallback.invoke()
    }

}
