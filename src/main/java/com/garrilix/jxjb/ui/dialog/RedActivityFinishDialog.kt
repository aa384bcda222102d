/*
 * Asks whether to sign up again after the red-packet activity ends, over a full-width, dimmed
 * window with a bottom ad. Confirm passes 1 to callback and cancel passes 0. When the config sets
 * auto_jump_time above 0, a countdown label runs and confirms automatically with 1 when it reaches
 * the end. The timer is cancelled on confirm, on dismiss and on destroy.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedActivityFinishBinding
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class RedActivityFinishDialog(
    @NonNull activity: Activity,
    private val callback: (Int) -> Unit
) :

    BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_activity_finish
    }

    var timer: CountDownTimer? = null
    var binding: DialogRedActivityFinishBinding? = null

    /**
     * Cancels the timer after dismissing so that the countdown cannot send a second 1 to callback.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        timer?.cancel()
        callback.invoke(1)

    }

    private fun startAutoJumpTimer() {
        val autoJumpSeconds = AppConfigHolder.config?.auto_jump_time ?: 0
        // Seconds from the config become milliseconds, for example 5 gives 5000 ms with one tick
        // per second.
        val timeInMillis = autoJumpSeconds * 1000L
        timer =  object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新文本显示剩余时间
                binding?.tvAutoJump?.text = "${(millisUntilFinished / 1000 + 1)}S后自动开启"
            }

            override fun onFinish() {
                // 倒计时结束后执行跳转
                timer?.cancel()
                dismiss()
                callback.invoke(1)

            }
        }
        timer?.start()
    }

    /**
     * Does not cancel the timer itself; onDismiss cancels it.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        callback.invoke(0)

    }

    override fun getMaxWidth(): Int {
        // Returns the full screen width so the popup is not held to a narrower default maximum.
        return ScreenUtils.getScreenWidth(AppConstants.application)
    }

    private fun adjustContentHeight() {
        popupContentView.layoutParams.apply {
            // 高度设为屏幕高度加100
            height =
                ScreenUtils.getScreenHeight(AppConstants.application) + 100
        }.let { popupContentView.layoutParams = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // 背景变暗
        dialog?.apply {
            // Sets a dim amount of 0.7. The dim only takes effect together with FLAG_DIM_BEHIND.
            val params = window!!.attributes
            params.dimAmount = 0.7f
            window?.setAttributes(params)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        binding = DataBindingUtil.bind<DialogRedActivityFinishBinding>(popupImplView)?.apply {
            // The ad, click listeners and timer are set up inside the binding block, so none of
            // them run if binding returns null.
            showBottomAd(flAdContainer, BottomADParam(true, "红包雨二次报名", ""))
            btnCancel.setOnClickListener {
                onCancelClick(it)

            }
            btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
            //如果后台设置了auto_jump_time，则倒计时结束后自动确认
            val autoJumpSeconds = AppConfigHolder.config?.auto_jump_time ?: 0
            val timeInMillis = autoJumpSeconds * 1000L
            // Zero or a missing auto_jump_time hides the label and starts no timer, so only the
            // buttons can close the popup.
            if (timeInMillis <= 0) {
                tvAutoJump.visibility = View.GONE
            } else {
                tvAutoJump.visibility = View.VISIBLE
                startAutoJumpTimer()
            }
        }


    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

}
