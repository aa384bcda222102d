/*
 * Shows the coin count and the amount it can be exchanged for, hosts a bottom ad, and can
 * auto-exchange after a configured countdown. Tapping the exchange text and letting the countdown
 * finish both dismiss the popup and then invoke callback, so the caller gets one path for both.
 * The timer field links onCreate, the tick updates and onDestroy, which cancels it and records a
 * tracking event.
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
import com.garrilix.walk.databinding.DialogRedCoinResultBinding
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog(
    activity: Activity,
    private val count: Int,
    private val money: String,
    private val callback: ActionCallback<Unit>
) : BaseCenterPopup(activity) {

    var timer: CountDownTimer? = null

    var binding: DialogRedCoinResultBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_coin_result

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventTracker.trackEvent(AppConstants.appContext, "hbyjltc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val dataBinding = DataBindingUtil.bind<DialogRedCoinResultBinding>(popupImplView)
        binding = dataBinding
        dataBinding?.let { binding ->
            binding.moneyTv.text = "${count}"
            binding.moneyChangeTv.text = "可兑换${money}"
            // auto_jump_time is in seconds, and a null config reads as 0. A non-positive value
            // hides the label as INVISIBLE, which keeps its layout space, and the timer never
            // starts.
            val autoTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
            binding.autoExchangeTv.visibility = if (autoTime <= 0) View.INVISIBLE else View.VISIBLE
            if (autoTime > 0) {
                startCountDown()
            }

            showBottomAd(binding.ttAdContainer, 
                BottomADParam(
                    true,
                    "红包雨结果弹窗",
                    "",
                )
            )

            SingleClickUtils.setOnSingleClick(binding.moneyChangeTv, 500) {
                // Cancelling first stops a later onFinish from invoking callback a second time.
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
        }
    }


    private fun adjustPopupHeight() {
        val popupContent = popupContentView
        val params = popupContent.layoutParams
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100;
        popupContent.layoutParams = params
    }

    private fun startCountDown() {
        // The !! relies on onCreate calling this only when autoTime > 0, which a null config
        // cannot produce.
        val autoTime = AppConfigHolder.config!!.auto_jump_time * 1000L
        timer = object : CountDownTimer(autoTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the remaining whole seconds plus one, so 2001 ms left gives 3 and 999 ms
                // gives 1.
                binding?.autoExchangeTv?.text = "${((millisUntilFinished / 1000) + 1)}s自动兑换"
            }

            override fun onFinish() {
                timer?.cancel()
                this@RedFallResultCoinDialog.dismiss()
                callback.invoke()
            }

        }.start()
    }
}
