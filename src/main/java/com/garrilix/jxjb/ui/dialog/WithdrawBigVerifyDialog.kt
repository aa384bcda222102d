/*
 * Shows a centered confirmation popup whose layout is bound through data binding in onCreate.
 * Cancel only closes it, while confirm closes it and then runs the callback given to the
 * constructor.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawVerifyBinding

/**
 * 提现大额验证弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawBigVerifyDialog(
    activity: Activity,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_verify
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Listeners are attached after super.onCreate has run, using the popupImplView that
        // BaseCenterPopup exposes.
        DataBindingUtil.bind<DialogWithdrawVerifyBinding>(popupImplView)?.apply {
            cancelButton.setOnClickListener(::onCancelClicked)
            confirmButton.setOnClickListener(::onConfirmClicked)
        }
    }

    fun setChecked(isChecked: Boolean) {
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        // Dismissal comes before the callback, so the callback runs with this popup already
        // closing.
        dismiss()
        callback.invoke()
    }
}
