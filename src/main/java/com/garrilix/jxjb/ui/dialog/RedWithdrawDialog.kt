package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

/**
 * The red-envelope rain's withdraw was sent: it says where the money goes ([payType] 2 Alipay,
 * otherwise WeChat). The callback receives 0 for the confirm button and 1 for customer service.
 */
@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_red_withdraw

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.withdraw_type_tv).text =
            "100元将打款到${if (payType == 2) "支付宝" else "微信"}"
        popupImplView.findViewById<TextView>(R.id.ensure_tv).setOnClickListener {
            dismiss()
            callback(0)
        }
        popupImplView.findViewById<TextView>(R.id.kefu_tv).setOnClickListener {
            dismiss()
            callback(1)
        }
    }
}
