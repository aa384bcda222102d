/*
 * Shows a confirmation popup with a type-dependent label and button background, today's date and
 * the user name stored under bind_user_name. It reports the choice through callback: 0 for close,
 * 1 for confirm or countdown expiry. When auto_jump_time is positive, a CountDownTimer writes the
 * remaining seconds into the confirm button; otherwise the button gets a fixed label. onDismiss
 * and onDestroy cancel the timer so it cannot confirm after the popup is gone.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBinding
import com.today.step.lib.DateUtils
import unnamed.AppConfigHolder.config as appConfig
import unnamed.KvStore
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedEnvelopRainCheckDialog(activity: Activity, private val callback: (type: Int) -> Unit) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainCheckBinding? = null
    /**
     * Read only in onCreate, so callers must set it before the popup is created; 2 picks the
     * second label and background pair, while 0 or any other value falls back to the first.
     */
    var type: Int = 0
    var timer: CountDownTimer? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_check
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // With the empty default, nameTv shows nothing when no name was stored.
        val bindUserName = KvStore.getString("bind_user_name", "")
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            typeTv.text = if (type == 2) "支付宝转账" else "微信零钱"
            ensureTv.setBackgroundResource(
                if (type == 2) {
                    R.drawable.red_check_ensure_zfb_shape
                } else {
                    R.drawable.red_check_ensure_wx_shape
                }
            )
            // Formats the time at which the popup is created, not when it is confirmed.
            dateTv.text = DateUtils.dateFormat(System.currentTimeMillis(), "yyyy年MM月dd日")
            nameTv.text = bindUserName
            SingleClickUtils.setOnSingleClick(closeIv) {
                dismiss()
                callback.invoke(0)
            }
            // Cancels the timer before dismissing so the countdown cannot send a second 1 through
            // callback.
            SingleClickUtils.setOnSingleClick(ensureTv) {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            }
            // A zero or missing auto_jump_time leaves a static confirm label; a positive value
            // turns seconds into milliseconds, e.g. 3 gives 3000.
            val autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
            if (autoJumpTime > 0) {
                startCountdown()
            } else {
                ensureTv.text = "确认"
            }
        }
    }


    private fun startCountdown() {

        val autoJumpTime = appConfig.auto_jump_time * 1000L
        // Ticks every 1000 ms, and the first tick comes right after start, so the button shows a
        // count at once.
        timer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows seconds rounded up: 2999 ms remaining reads (3s) and 999 ms reads (1s).
                binding?.ensureTv?.text =
                    "确认(${(millisUntilFinished / 1000) + 1}s)"
            }

            // Expiry confirms for the user and sends 1, just as the confirm button does.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            }
        }.start()

    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    private fun adjustPopupHeight() {
        // Stretches the content view to 100 beyond the screen height ScreenUtils reports.
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        val height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 100).toInt()
        layoutParams.height = height
        popupContentView.layoutParams = layoutParams
    }

}
