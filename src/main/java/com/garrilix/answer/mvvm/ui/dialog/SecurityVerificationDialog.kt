/*
 * Collects a phone number and an SMS code through fields held on AnswerHomeViewModel:
 * wechatMessage holds the phone and signInMessage holds the code. Tapping get-code validates the
 * phone, swaps the button for a 获取中 label and requests a code. The sendCode observer then either
 * starts a 60-second countdown in that label or restores the button when the result is null.
 * Submit checks both fields, hides the keyboard and asks the view model to bind the mobile, whose
 * outcome is not handled here. The timer is cancelled before a new one starts and when the dialog
 * is destroyed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全校验弹窗
 *
 * 功能：
 * 1）输入手机号并请求短信验证码；
 * 2）倒计时显示与绑定手机号提交。
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    private val activity: Activity = mActivity
    /**
     * Holds the running countdown so it can be cancelled before a restart and on destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogSecurityVerificationBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        observeSendCode()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = SecurityClickHandler()
            mSecurityViewModel = mVm
        }
    }

    inner class SecurityClickHandler {
        fun onGetCodeClick(view: View) {
            // Returns early whenever ClickUtils reports that clicks are disabled.
            if (!ClickUtils.isClickEnabled()) {
                return
            }
            // An empty or invalid phone only shows a toast and sends no request.
            if (TextUtils.isEmpty(mVm.wechatMessage.value)
                || !PhoneUtils.isValidPhone(mVm.wechatMessage.value ?: "")
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // The label replaces the button until onSendCodeResult shows either the countdown or
            // the button again.
            binding?.tvCountDownNum?.apply {
                text = "获取中"
                visible()
            }
            binding?.stvGetCode?.gone()
            mVm.requestSendVerifyCode(mVm.wechatMessage.value ?: "")
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onSubmitClick() {
            if (!ClickUtils.isClickEnabled()) {
                return
            }
            if (TextUtils.isEmpty(mVm.wechatMessage.value)
                || !PhoneUtils.isValidPhone(mVm.wechatMessage.value ?: "")
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // The code is only checked for emptiness, not for format or length.
            if (TextUtils.isEmpty(mVm.signInMessage.value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            KeyboardUtils.hideKeyboard(activity)
            mVm.requestBindMobile(
                mVm.wechatMessage.value ?: "",
                mVm.signInMessage.value ?: ""
            )
        }
    }

    /**
     * 监听验证码发送结果，成功后启动倒计时。
     */
    private fun observeSendCode() {
        mVm.sendCode.observe(this) {
            onSendCodeResult(it)
        }
    }

    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        // A null result counts as failure: the button comes back with no toast and no countdown.
        if (result != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {
            binding?.stvGetCode?.visible()
            binding?.tvCountDownNum?.gone()
        }
    }

    /**
     * 启动验证码发送倒计时。
     */
    private fun startCountDown() {
        // Cancelling first keeps two timers from writing to the same label after a repeated
        // success.
        stopCountDown()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 42,700 ms remaining shows as 42S.
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                stopCountDown()
                // Once the 60 seconds elapse, the button returns and the countdown label is
                // hidden.
                binding?.stvGetCode?.visible()
                binding?.tvCountDownNum?.gone()
            }
        }.start()
    }

    /**
     * 停止倒计时。
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        // Cancels the timer so its ticks stop updating views after the dialog is destroyed.
        stopCountDown()
        super.onDestroy()
    }

}
