/*
 * Shows a full-width, dimmed center popup with a bottom ad, a close button and a confirm button,
 * and reports the choice through callback: 0 for close, 1 for confirm or when the auto-jump
 * countdown ends. onCreate binds the layout, wires the clicks and, when the configured
 * auto_jump_time is positive, starts a CountDownTimer that refreshes the countdown label once a
 * second. The timer lives in a field so onDismiss and onDestroy can cancel it; the close button
 * cancels nothing itself, so stopping the timer on close rests on onDismiss.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCountConsumeFinishBinding
import unnamed.AppConfigHolder.config as appConfig

@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(activity: Activity, private val callback: (type: Int) -> Unit) :
    BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView; the timer's onTick reads it through safe calls.
     */
    var binding: DialogRedCountConsumeFinishBinding? = null
    /**
     * Set only by startCountdown, so it stays null when auto_jump_time is zero or missing; every
     * cancel uses a safe call for that reason.
     */
    var timer: CountDownTimer? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_count_consume_finish
    }

    /**
     * Lets the popup span the whole screen width instead of a narrower cap.
     */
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
        if (dialog != null) {
            val mLayoutParams = dialog?.window?.attributes
            // 0.7 sets how dark the content behind the popup gets; the FLAG_DIM_BEHIND added below
            // is what makes the dim amount apply.
            mLayoutParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = mLayoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            showBottomAd(
                ttAdContainer, BottomADParam(
                    true, "红包雨二次报名", ""
                )
            )
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            ensureTv.setOnClickListener {
                dismiss()
                timer?.cancel()
                callback.invoke(1)
            }
            // auto_jump_time counts seconds and becomes milliseconds here, e.g. 5 gives 5000; a
            // null config counts as 0, which hides the label and starts no timer.
            val autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
            autoJumpTv.visibility = if (autoJumpTime <= 0) View.GONE else View.VISIBLE
            if (autoJumpTime > 0) {
                startCountdown()
            }
        }
    }


    private fun startCountdown() {
        val autoJumpTime = (appConfig?.auto_jump_time ?: 0) * 1000L
        timer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining seconds up: 4999 ms shows 4 + 1 = 5 and 999 ms shows 1, so
                // the label never reads 0 before onFinish.
                binding?.autoJumpTv?.text =
                    "${millisUntilFinished / 1000 + 1}S后自动开启"
            }

            // Expiry acts like a confirm click: the popup closes and the callback receives 1.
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
        // Makes the content view 100 taller than the screen height ScreenUtils reports;
        // reassigning the params object makes the view lay out again with the new height.
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        val height = (ScreenUtils.getScreenHeight(AppConstants.appContext) + 100).toInt()
        layoutParams.height = height
        popupContentView.layoutParams = layoutParams
    }

}
