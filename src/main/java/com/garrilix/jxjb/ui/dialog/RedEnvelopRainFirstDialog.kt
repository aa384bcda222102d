/*
 * Shows an opening popup with an open button, a home button and an optional auto-open countdown.
 * Opening, by tap or when the countdown ends, dismisses the popup and runs callback. The home
 * button instead posts a HomeViewPageEvent for HOME_MAIN_PAGE on the default EventBus and
 * dismisses without calling callback. The countdown runs only when the configured auto_jump_time
 * is positive, and onDismiss and onDestroy cancel it so a dismissed popup does not fire callback
 * later.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBinding
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder.config as appConfig
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedEnvelopRainFirstDialog(activity: Activity, private val callback: () -> Unit) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView; onTick reads it through safe calls.
     */
    var binding: DialogRedEnvelopRainFirstBinding? = null
    /**
     * Stays null unless startCountdown runs, so every cancel uses a safe call.
     */
    var timer: CountDownTimer? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_first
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
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            SingleClickUtils.setOnSingleClick(openIv, 500) {
                dismiss()
                timer?.cancel()
                callback.invoke()
            }
            // Leaves callback uncalled, so the caller sees no open; here the timer stops only
            // through onDismiss.
            homeBtn.setOnClickListener {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }
            // A missing config or a value of zero or less hides countdownTv and starts no timer; 4
            // seconds becomes 4000 ms.
            val autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
            countdownTv.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
            if (autoJumpTime > 0) {
                startCountdown()
            }
        }
    }


    private fun startCountdown() {

        val autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
        timer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining seconds up: 5999 ms shows 6 and 999 ms shows 1.
                binding?.countdownTv?.text =
                    "${millisUntilFinished / 1000 + 1}s后自动开启"
            }

            // Auto-open does the same as tapping the open button.
            override fun onFinish() {
                dismiss()
                callback.invoke()
            }
        }.start()

    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    private fun adjustPopupHeight() {
        // Sets the content view to 200 beyond the screen height that ScreenUtils reports.
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        val height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 200).toInt()
        layoutParams.height = height
        popupContentView.layoutParams = layoutParams
    }

    fun setChecked(checked: Boolean) {

    }

}
