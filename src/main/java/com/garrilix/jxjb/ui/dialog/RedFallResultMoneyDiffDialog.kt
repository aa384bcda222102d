/*
 * Shows a centered popup that compares three amount strings next to a grayscale avatar, then hands
 * control back through the callback. That happens either on a tap anywhere or when a countdown
 * driven by `auto_jump_time` from config expires. `onCreate` binds the layout and decides whether
 * to start the timer, while `onDismiss` and `onDestroy` cancel it, so whichever exit comes first
 * ends the timer.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedResultDiffMoneyBinding
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedFallResultMoneyDiffDialog(
    activity: Activity,
    private val topMoney: String,
    private val leftMoney: String,
    private val diffMoney: String,
    private val useYuan: Boolean,
    private val callback: ActionCallback<Unit>,
) : BaseCenterPopup(activity) {

    var binding: DialogRedResultDiffMoneyBinding? = null

    /**
     * Stays null unless `onCreate` finds a positive `auto_jump_time`.
     */
    var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // Config seconds become milliseconds, so 3 becomes 3000. `onTick` is empty, so only
        // `onFinish` has an effect.
        val count = AppConfigHolder.config.auto_jump_time * 1000L
        countDownTimer = object : CountDownTimer(count, 1000L) {
            override fun onFinish() {
                countDownTimer?.cancel()
                callback.invoke()
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_result_diff_money
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        val avatar = KvStore.getString("bind_avatar", "")
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // `useYuan` picks one of the two unit suffixes. The three amounts are shown exactly as
            // passed in, with no formatting.
            unitTv.text = if (useYuan) " 元" else " 金币"
            topMoneyTv.text = topMoney
            leftMoneyTv.text = leftMoney
            diffMoneyTv.text = diffMoney
            GlideImageLoader2.loadGrayImage(
                context, avatar,
                avatarIv
            )
            // The whole root view is the tap target, and taps repeated within 500 ms are ignored.
            SingleClickUtils.setOnSingleClick(rootView, 500L) {
                callback.invoke()
                dismiss()
            }
            // A null config or null time skips the timer, and zero or less yields false. So 5
            // starts a 5000 ms countdown, while 0 keeps the popup open until tapped.
            AppConfigHolder.config?.auto_jump_time?.times(1000L)
                ?.let { it > 0 }?.let {
                    if (it) {
                        this@RedFallResultMoneyDiffDialog.startCountDown()
                    }
                }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val layoutParams = popupContentView.layoutParams
        // On every show, the content height is set 100 px beyond the screen height.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

}
