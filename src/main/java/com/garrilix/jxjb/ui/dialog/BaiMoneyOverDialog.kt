/*
 * Shows the popup for the end of the cash activity, with a bottom ad and an auto-jump countdown.
 * onCreate binds the layout, attaches the skip handler and requests the ad. onShow starts a
 * countdown of auto_jump_time seconds that ticks each second and calls closeListener at its end.
 * The countdown, skip and dismiss share one timer field, and cancelTimer clears it before each new
 * timer and on dismiss, so at most one timer runs.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogBaiMoneyOverBinding
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class BaiMoneyOverDialog(
    mActivity: Activity, private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {
    private val activity: Activity = mActivity
    private var timer: CountDownTimer? = null
    private var binding: DialogBaiMoneyOverBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bai_money_over
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setSkipListener(SkipListener())
        showBottomAd(
            binding?.adContainer,
            BottomADParam(
                true,
                "百元现金活动结束弹窗底部",
                ""
            )
        )
    }

    override fun onShow() {
        super.onShow()
        // A null config or field counts as 0, which hides the label and starts no timer. A value
        // of 3 becomes 3000 ms.
        val jumpMillis = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
        binding?.tvCountDown?.setVisibility(if (jumpMillis > 0) View.VISIBLE else View.GONE)
        if (jumpMillis > 0) {
            // 开始计时
            startCountDown()
        }
    }

    private fun startCountDown() {
        cancelTimer()
        timer = object :
            CountDownTimer(((AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) return
                // Integer division truncates, so 2999 ms left shows 2.
                binding?.tvCountDown?.setText((millisUntilFinished / 1000).toString() + "S后自动跳转")
            }

            override fun onFinish() {
                // Once the activity is destroyed, neither the label nor closeListener is touched.
                if (activity.isDestroyed) return
                binding?.tvCountDown?.gone()
                // Clearing the field matters when skip calls onFinish by hand. It stops the
                // still-running timer, and a later skip calls closeListener directly.
                cancelTimer()
                closeListener()
            }
        }
        timer?.start()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelTimer()
    }


    inner class SkipListener {
        fun onClick() {
            // Skip takes the finish path directly, or without a timer calls closeListener itself.
            // It does nothing once the activity is destroyed.
            val t = timer
            if (t != null) t.onFinish() else if (!activity.isDestroyed) closeListener()
        }
    }


}
