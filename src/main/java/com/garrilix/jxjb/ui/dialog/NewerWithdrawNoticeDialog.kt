/*
 * Shows a new-user popup offering a doubled withdrawal, with colors chosen by doubleType, the
 * configured red-packet amount and a bottom ad. Once the view is attached, a per-second countdown
 * runs from the configured seconds. When it ends, the popup dismisses itself and calls
 * goDoubleWithdrawListener. The closeClicked flag, shared by the close action and the timer
 * callbacks, stops that automatic call once the user has closed the popup. Dismissing cancels the
 * timer and ends page tracking.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigHolder
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class NewerWithdrawNoticeDialog(
    private val mActivity: Activity,
    private val doubleType: Int?,
    private val goDoubleWithdrawListener: () -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(mActivity) {

    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogNewerWithdrawNoticeBinding? = null
    /**
     * Set only by the close action; onTick and onFinish read it so a close stops the countdown
     * without calling goDoubleWithdrawListener.
     */
    private var closeClicked: Boolean = false

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_withdraw_notice

    override fun onCreate() {
        super.onCreate()
        // Binding the handler and status here lets the layout route its clicks to
        // NewerWithdrawNoticeActions. updateButtonStyle then reads the status back, so it must run
        // after this call.
        binding = DataBindingUtil.bind<DialogNewerWithdrawNoticeBinding>(popupImplView)?.apply {
            setHandler(NewerWithdrawNoticeActions())
            setStatus(doubleType)
        }
        updateButtonStyle()
        showBottomAd(binding?.flAdContainer, BottomADParam(true, "新人翻倍提现弹窗底部", ""))
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelTimer()
        EventTracker.onPageStopped(null, "xrhb_view")
    }

    override fun onShow() {
        super.onShow()
        EventTracker.onPageResumed(null, "xrhb_view")
        EventTracker.trackEvent(AppConstants.application, "NUpacket-show")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer starts on attach rather than in onCreate, so the countdown begins only once
        // the popup is in a window.
        startCountDown()
    }

    inner class NewerWithdrawNoticeActions {
        // 关闭按钮点击处理
        fun onCloseClicked() {
            EventTracker.trackEvent(AppConstants.application, "NUpacket-close")
            closeClicked = true
            dismiss()
            cancelTimer()
            closeListener.invoke()
        }

        fun onDoubleClicked() {
            dismiss()
            EventTracker.trackEvent(AppConstants.application, "NUpacket-double")
            // If a countdown is running, its onFinish hides the label, dismisses and calls
            // goDoubleWithdrawListener, so the listener fires once. With no timer, for example
            // when the configured time is 0, the listener is called directly.
            countDownTimer?.onFinish() ?: goDoubleWithdrawListener.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setRedMoneyText() {
        // A missing config shows "0.00". The unit 元 is appended, and only that last character gets
        // a 24dp size: "5.00" becomes "5.00元", with the span covering index 4 to 5.
        val redMoney = AppConfigHolder.config?.userData?.nuser_red_money ?: "0.00"
        val span = SpannableString(redMoney + "元").apply {
            val end = length
            setSpan(AbsoluteSizeSpan(24, true), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.tvMoney?.text = span
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateButtonStyle() {
        // A null binding or status counts as 0, so only status 1 picks the first color and
        // drawable pair.
        val isWechat = (binding?.status ?: 0) == 1
        binding?.stvBgWithdraw?.shapeDrawableBuilder?.apply {
            setSolidColor(if (isWechat) context.getColor(R.color.color_151CBB20) else context.getColor(R.color.color_151576FB))
            intoBackground()
        }
        binding?.apply {
            btnWithdraw.setBackgroundResource(if (isWechat) R.drawable.bg_newer_double_btn_wechat else R.drawable.bg_newer_double_btn_alipay)
        }
        setRedMoneyText()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        val doubleTime = AppConfigHolder.config?.userData?.nuser_red_double_time ?: 0
        val millis = doubleTime * 1000L
        // With no configured time, or 0 or less, no label is shown and no timer exists.
        if (millis <= 0L) return
        binding?.tvCountDownNum?.let {
            // For example, a configured time of 5 gives 5000 ms and the label "5s" before the
            // first tick.
            it.text = "${millis / 1000}s"
            it.visible()
        }
        // Cancels any earlier timer so that a second attach cannot leave two countdowns running.
        cancelTimer()
        countDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onFinish() {
                // Returns early so that no views are touched and no dismiss happens after the host
                // activity is gone.
                if (mActivity.isDestroyed) return
                binding?.tvCountDownNum?.gone()
                cancelTimer()
                dismiss()
                if (!closeClicked) {
                    goDoubleWithdrawListener.invoke()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (mActivity.isDestroyed) return
                if (closeClicked) {
                    // Ends the countdown at once. Because closeClicked is true, onFinish skips the
                    // listener.
                    onFinish()
                    return
                }
                // Integer division rounds down, so 4999 ms remaining shows "4s".
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }
}
