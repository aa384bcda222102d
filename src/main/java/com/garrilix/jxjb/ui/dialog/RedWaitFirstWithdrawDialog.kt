/*
 * Shows a centered popup styled for one of two payout methods, chosen by a stored integer, and
 * reports confirmation through the callback. `onCreate` dims the window and themes every view from
 * that integer. It also wires close and confirm, and starts a countdown on the confirm label when
 * `auto_jump_time` is positive. The close button, confirm button and countdown each dismiss first
 * and then invoke the callback. `onDismiss` cancels the timer, so a tap before expiry stops the
 * automatic path.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWaitFirstWithdrawBinding
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedWaitFirstWithdrawDialog(
    activity: Activity,
    private val callback: ActionCallback<Unit>,
) : BaseCenterPopup(activity) {

    /**
     * Holds the running countdown so `onDismiss` can cancel it. It stays null when no countdown is
     * started.
     */
    var timer: CountDownTimer? = null
    var binding: DialogRedWaitFirstWithdrawBinding? = null
    private fun startCountDown() {
        val count = (AppConfigHolder.config.auto_jump_time * 1000).toLong()
        timer = object : CountDownTimer(count, 1000L) {
            override fun onFinish() {
                dismiss()
                callback.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    // Integer division plus one rounds the remaining seconds up. About 2990 ms
                    // left shows 3s, and about 990 ms shows 1s.
                    ensureTv.text = "确认(${millisUntilFinished / 1000 + 1}s)"
                }
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_first_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        val dialog = dialog
        // Dimming at 0.7 is applied only when the underlying dialog exists.
        if (dialog != null) {
            val layoutParams = dialog.window!!.attributes
            layoutParams.dimAmount = 0.7f
            dialog.window!!.attributes = layoutParams
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The value 2, which is also the default when nothing is stored, selects the first color,
        // icon and label in every branch below. Any other value selects the second.
        val withdrawType = KvStore.getInt("red_sign_withdraw_type", 2)
        val avatar = KvStore.getString("bind_avatar", "")
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            GlideImageLoader2.loadGrayImage(
                context, avatar,
                avatarIv
            )
            // Backgrounds are rebuilt through each view's shape builder, and only take effect once
            // `intoBackground` is called.
            typeBgTv.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(
                    if (withdrawType == 2) R.color.color_1576FB_alpha else R.color.color_1CBA21_alpha
                ))
                intoBackground()
            }
            typeIconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (withdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0,
                0,
                0
            )
            typeNameTv.setTextColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622))
            arrivalBg.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622))
                intoBackground()
            }
            arrivalTv.setTextColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_38C622))
            ensureTv.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(if (withdrawType == 2) R.color.color_1576FB else R.color.color_1CBB20))
                intoBackground()
            }
            // Both lines use the same method name, so the arrival label and the delay label always
            // agree with the icon.
            arrivalTv.text = "${if (withdrawType == 2) "支付宝" else "微信"}打款  实时到账"
            delayTv.text = "${if (withdrawType == 2) "支付宝" else "微信"}打款  24小时后到账"
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke()
            }
            // Taps on confirm repeated within 500 ms are ignored.
            SingleClickUtils.setOnSingleClick(ensureTv, 500L) {
                dismiss()
                callback.invoke()
            }
            // A null config counts as 0, so the button shows the plain label without seconds and
            // waits for a tap.
            if ((AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L > 0L) {
                startCountDown()
            } else {
                ensureTv.text = "确认"
            }
        }
    }

    /**
     * Runs for every dismissal, including the one from `onFinish`, so a countdown never outlives
     * the popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

}
