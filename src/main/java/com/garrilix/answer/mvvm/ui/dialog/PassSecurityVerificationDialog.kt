/*
 * Lets the user request an SMS code for a phone number and then submit both through
 * AnswerWinHomeViewModel, with the number read from pendingText and the code from message. A
 * send-code click validates the number, swaps the get-code button for a "获取中" label and calls
 * requestSendVerifyCode. The sendCode observer then either restores the button on null or starts a
 * 60-second countdown. Submit re-validates the number, requires a non-empty code, hides the
 * keyboard and calls requestBindMobile. A single CountDownTimer is cancelled before each restart
 * and in onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class PassSecurityVerificationDialog(mActivity: Activity, mVm: AnswerWinHomeViewModel) :
    BaseCenterPopupView(mActivity) {

    private val activity: Activity = mActivity
    private val viewModel: AnswerWinHomeViewModel = mVm
    private var binding: DialogPassSecurityVerificationBinding? = null

    // 倒计时
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pass_security_verification
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Cancelling first keeps a repeated success from leaving two timers writing the same
        // label.
        cancelCountDown()
        // Counts down 60000 ms, ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // Integer division drops the fraction; for example, 45300 ms left shows "45S".
                binding?.tvCountDownNum?.text = (l / 1000).toString() + "S"
            }

            override fun onFinish() {
                cancelCountDown()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }.apply { start() }
    }

    /**
     * 发送验证码 回调
     */
    private fun observeSendCodeResult() {
        // Uses the popup as the lifecycle owner; a null result puts the get-code button back so
        // another request can be made.
        viewModel.sendCode.observe(this) {
            if (it == null) {
                binding?.apply {
                    stvGetCode.visible()
                    tvCountDownNum.gone()
                }
            } else {
                ToastHelper.showToast("获取成功")
                startCountDown()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Registered before binding is assigned, so the observer's binding?. calls skip view
        // updates until bind has run.
        observeSendCodeResult()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // Hands the layout the click handlers and the view model, whose pendingText and
            // message are checked on each click.
            setClick(ClickProxy())
            setVm(viewModel)
        }
    }

    inner class ClickProxy {
        /**
         * 获取验证码按钮点击
         */
        fun onSendCodeClick(view: View) {
            // Returns without effect when ClickUtils.canClick rejects the click.
            if (!ClickUtils.canClick()) {
                return
            }
            // A null or empty pendingText fails here before PhoneUtils is consulted.
            if (TextUtils.isEmpty(viewModel.pendingText.value) || !PhoneUtils.isPhoneNumber(
                    viewModel.pendingText.value ?: ""
                )
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }

            // The label keeps this text until the sendCode observer either starts the countdown or
            // restores the button.
            binding?.apply {
                tvCountDownNum.text = "获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }
            viewModel.requestSendVerifyCode(viewModel.pendingText.value ?: "")
        }


        /**
         * 输入弹框 关闭按钮点击
         */
        fun onCloseClick() {
            dismiss()
        }

        /**
         * 提交按钮点击
         */
        fun onSubmitClick() {
            if (!ClickUtils.canClick()) {
                return
            }
            if (TextUtils.isEmpty(viewModel.pendingText.value) || !PhoneUtils.isPhoneNumber(
                    viewModel.pendingText.value ?: ""
                )
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // Only emptiness of the code is checked here.
            if (TextUtils.isEmpty(viewModel.message.value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            KeyboardUtils.hideSoftKeyboard(activity)

            viewModel.requestBindMobile(
                viewModel.pendingText.value ?: "",
                viewModel.message.value ?: ""
            )
        }
    }


    /**
     * 关闭倒计时
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Stops the timer before teardown so its ticks no longer touch the binding.
     */
    override fun onDestroy() {
        cancelCountDown()
        super.onDestroy()
    }
}
