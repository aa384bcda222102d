/*
 * Shows a count and a preformatted coin text, hosts a bottom ad, and can close itself after a
 * configured countdown. Tapping the exchange text and letting the countdown finish both dismiss
 * the popup and then invoke callback. Unlike the coin dialog, it sends its tracking event from
 * onDismiss, and it cancels the timer in both onDismiss and onDestroy.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBinding
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(
    activity: Activity,
    private val count: Int,
    private val diffCoin: String,
    private val callback: ActionCallback<Unit>
) : BaseCenterPopup(activity) {

    var timer: CountDownTimer? = null

    var binding: DialogRedDiffCoinResultBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_diff_coin_result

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
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val dataBinding = DataBindingUtil.bind<DialogRedDiffCoinResultBinding>(popupImplView)
        binding = dataBinding
        dataBinding?.let { binding ->
            binding.countTv.text = "${count}"
            // diffCoin is shown exactly as given; nothing here adds formatting or a prefix.
            binding.diffCoinTv.text = diffCoin

            showBottomAd(binding.adContainer, 
                BottomADParam(
                    true,
                    "红包雨-金额>=99.99结果弹窗",
                    "",
                )
            )
            // Config seconds become milliseconds, and a null config counts as 0: auto_jump_time 5
            // gives a 5000 ms countdown, while 0 leaves the label INVISIBLE and starts no timer.
            val autoTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
            binding.autoExchangeTv.visibility = if (autoTime <= 0) View.INVISIBLE else View.VISIBLE
            if (autoTime > 0) {
                startCountDown()
            }

            SingleClickUtils.setOnSingleClick(binding.moneyChangeTv,500){
                // The timer is not cancelled here; the cancel in onDismiss is what keeps onFinish
                // from invoking callback again.
                dismiss()
                callback.invoke()
            }
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        // The event is tracked here, so it is tied to dismissal rather than to which exit was
        // taken.
        EventTracker.trackEvent(AppConstants.appContext, "hbyjltc_view")
    }

    private fun adjustPopupHeight() {
        val popupContent = popupContentView
        val params = popupContent.layoutParams
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100;
        popupContent.layoutParams = params
    }

    private fun startCountDown() {
        // Re-reads the config; the !! relies on the caller's autoTime > 0 check.
        val autoTime = AppConfigHolder.config!!.auto_jump_time * 1000L
        timer = object : CountDownTimer(autoTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one rounds partial seconds up, so 1500 ms left shows 2.
                binding?.autoExchangeTv?.text = "${((millisUntilFinished / 1000) + 1)}s自动兑换"
            }

            override fun onFinish() {
                timer?.cancel()
                this@RedFallResultCoinDiffDialog.dismiss()
                callback.invoke()
            }

        }.start()
    }
}
