package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ConfirmCallback

/**
 * Asks before the consent to the user agreement and privacy policy is revoked: confirm hands on to
 * the callback's onConfirm, cancel to onCancel; either closes the dialog.
 */
@SuppressLint("ViewConstructor")
class RevokeTipsDialog(context: Context, private val callback: ConfirmCallback) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_revoke_tips

    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)?.text = "撤回同意"
        findViewById<TextView>(R.id.tv_content)?.text =
            "撤回同意后，应用将停止收集和使用您的个人信息，并回到启动页重新征得您的同意。"
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            dismiss()
            callback.onConfirm()
        }
    }
}
