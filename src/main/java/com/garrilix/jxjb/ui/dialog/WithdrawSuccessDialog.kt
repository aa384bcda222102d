/*
 * Shows a centered popup announcing a completed withdrawal. After wiring the cancel and confirm
 * buttons, it writes the amount into money_tv. Cancel only dismisses the popup, while confirm only
 * passes 0 to the callback.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R

/**
 * 提现成功弹窗
 */
@SuppressLint("ViewConstructor")
 class WithdrawSuccessDialog(activity: Activity, private val money: Double, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSuccessBinding>(popupImplView)?.apply {
            cancelButton.setOnClickListener(::onCancelClicked)
            confirmButton.setOnClickListener(::onConfirmClicked)
        }
        // The Double is formatted by a string template, so 12.5 shows as 12.5元 and 10.0 as 10.0元.
        popupImplView.findViewById<TextView>(R.id.money_tv).text = "${money}元"
    }

    fun setChecked(isChecked: Boolean) {
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        callback.invoke(0)
    }

}
