/*
 * Shows a payout-failed notice for an unbound account, where payType 2 means Alipay and any other
 * value means WeChat, with an ad at the bottom. The skip button runs the optional bindAction and
 * the bind button passes payType to callback; both buttons close the dialog.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ActionCallback
import unnamed.StatsReporter

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (type: Int) -> Unit,
    private val bindAction: ActionCallback<Unit>? = null
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_pay

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogBindPayBinding>(popupImplView)?.let { binding ->
            showBottomAd(layout = binding.adContainer, param = BottomADParam(bottomAd = true,"提现绑定弹窗底部",""))
            binding.iconImage.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            binding.titleText.text = "${if (payType == 2) "支付宝" else "微信" }打款失败"
            binding.descText.text = "你的账号当前还未绑定${
                if (payType == 2) "支付宝" else "微信"
            } \n绑定成功后方可提现～"
            // Skip runs bindAction rather than callback and, for Alipay only, reports "0" under
            // Alipay-cashout.
            binding.skipButton.setOnClickListener {
                bindAction?.invoke()
                if (payType == 2) {
                    StatsReporter.report("Alipay-cashout", "0")
                }
                dismiss()
            }
            // For Alipay, bind reports "1" under Alipay-cashout, then hands payType to callback
            // before the dialog is dismissed.
            binding.bindButton.setOnClickListener {
                if (payType == 2) {
                    StatsReporter.report("Alipay-cashout", "1")
                }
                callback.invoke(payType)
                dismiss()
            }
        }
    }

    fun setChecked(checked: Boolean) {}

}
