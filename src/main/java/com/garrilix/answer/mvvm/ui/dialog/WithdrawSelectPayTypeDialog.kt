/*
 * Lets the user choose one of two payout rows and reports the result through resultCallback: 0
 * when closed, 1 for the layoutWechat row and 2 for the layoutAlipay row. payType holds the
 * choice, starting at 2, and the two select handlers keep it in step with both rows' selected
 * state and check icons. Every button dismisses the popup before calling back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity, amount: Double,
    private val resultCallback: (Int) -> Unit
) :BaseCenterPopup(activity){

    /**
     * 1 means the layoutWechat row and 2 the layoutAlipay row; the default 2 matches the row
     * preselected in onCreate.
     */
    var payType = 2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onCreate() {
        super.onCreate()

        val dataBinding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(popupImplView)
        dataBinding?.apply {

            ivClose.setOnClickListener {
               onCancelClick(it)
            }

            // Alipay ends up preselected, matching the default payType 2
            layoutWechat.isSelected = true
            layoutAlipay.isSelected = true
            layoutWechat.isSelected = false
            // ivCheckWechat is not touched here, so it keeps the visibility from the layout until
            // a row is tapped.
            ivCheckAlipay.visibility = View.VISIBLE

            layoutWechat.setOnClickListener {
                onSelectFirstPayType(this,it)
            }
            layoutAlipay.setOnClickListener {
                onSelectSecondPayType(this,it)
            }

            tvConfirm.setOnClickListener {
                onConfirmClick(it)
            }


        }
    }


    private fun onCancelClick(view: View) {
        dismiss()
        resultCallback(0)
    }

    private fun onConfirmClick(view: View){
        // Any payType other than 2 is reported as 1.
        if (payType==2){
            dismiss()
            resultCallback(2)
        }else{
            dismiss()
            resultCallback(1)
        }
    }

    /**
     * Each handler sets both rows, so after any tap exactly one row is selected and one check icon
     * is visible.
     */
    private fun onSelectFirstPayType(binding: DialogWithdrawSelectPayTypeBinding,view: View) {
        payType = 1
        binding.layoutWechat.isSelected = true
        binding.layoutAlipay.isSelected = false
        binding.ivCheckWechat.visibility = View.VISIBLE
        binding.ivCheckAlipay.visibility = View.GONE

    }

    private fun onSelectSecondPayType(binding: DialogWithdrawSelectPayTypeBinding,view: View) {
        payType = 2
        binding.layoutAlipay.isSelected = true
        binding.layoutWechat.isSelected = false
        binding.ivCheckAlipay.visibility = View.VISIBLE
        binding.ivCheckWechat.visibility = View.GONE
    }

    fun setChecked(b: Boolean) {

    }
}
