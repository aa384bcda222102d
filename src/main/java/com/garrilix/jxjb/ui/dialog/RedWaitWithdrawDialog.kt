/*
 * Shows a centered popup stating how many coins remain before a withdrawal, with fixed WeChat
 * styling, a bottom ad and a confirm button that returns through the callback. `onCreate` dims the
 * window, fills the texts from `amount`, places the ad and wires both buttons. It then starts a
 * countdown only when `auto_jump_time` is positive. `onDismiss` cancels that countdown, so a
 * manual exit stops it.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWaitWithdrawBinding
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.KvStore
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(
    activity: Activity,
    private val amount: Int,
    private val callback: ActionCallback<Unit>,
) : BaseCenterPopup(activity) {

    var binding: DialogRedWaitWithdrawBinding? = null

    /**
     * Null until `startCountDown` runs, and cancelled in `onDismiss`.
     */
    var timer: CountDownTimer? = null

    private fun startCountDown() {
        // Multiplying by a Long literal keeps the millisecond count in Long, so 4 seconds becomes
        // 4000L.
        val count = AppConfigHolder.config.auto_jump_time * 1000L
        timer = object : CountDownTimer(count, 1000L) {
            override fun onFinish() {
                dismiss()
                callback.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    // Remaining seconds are rounded up, so about 4990 ms left shows 5s.
                    ensureTv.text = "确认(${millisUntilFinished / 1000 + 1}s)"
                }
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        val dialog = dialog
        // Dimming at 0.7 applies only when the underlying dialog exists.
        if (dialog != null) {
            val layoutParams = dialog.window?.attributes
            layoutParams!!.dimAmount = 0.7f
            dialog.window?.attributes = layoutParams
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        // The withdraw type is read, but this dialog always shows the WeChat variant
        KvStore.getInt("red_sign_withdraw_type", 2)
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            arrivalTv.text = "100元即将打款到微信"
            // `amount` is inserted as a raw integer count of coins.
            tipTv.text = "仅差${amount}金币提现到微信"
            payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_wx,
                0,
                0,
                0
            )
            resultTv.text =
                "微信打款测试成功"
            resultBg.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(R.color.color_38C622))
                intoBackground()
            }
            resultTv.setTextColor(context.resources.getColor(R.color.color_38C622))
            ensureTv.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(R.color.color_1CBB20))
                intoBackground()
            }
            // The ad goes into `adContainer`, tagged with the fixed label string carried in
            // `BottomADParam`.
            showBottomAd(
                adContainer,
                BottomADParam(
                    true,
                    "金币相差100元小于10金币待提现弹窗",
                    "",
                )
            )
            // Closing only dismisses. `onDismiss` then cancels the timer, so on this path the
            // callback never runs, unlike confirm and the countdown.
            closeIv.setOnClickListener { dismiss() }
            // Confirm dismisses before invoking the callback, and ignores repeat taps within 500
            // ms.
            SingleClickUtils.setOnSingleClick(ensureTv, 500L) {
                dismiss()
                callback.invoke()
            }
            // A zero, negative or null time leaves the static label and starts no timer.
            if ((AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L > 0L) {
                startCountDown()
            } else {
                ensureTv.text = "确认"
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

}
