/*
 * Shows a result popup whose animation view also acts as a button. When the animation ends and the
 * configured auto-jump time is positive, a countdown label appears, and when it runs out the popup
 * closes itself. Every exit reports to callback as (type, action), using the codes listed below
 * and whatever type holds at that moment. The timer, binding and scaleAnimation fields are shared
 * by onCreate, the countdown and the cleanup in onDismiss and onDestroy.
 */
package com.garrilix.jxjb.ui.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBinding
import unnamed.AppConfigHolder
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedFallResultAdWithdrawDialog(activity: Activity, private val callback: (Int, Int) -> Unit) : BaseCenterPopup(activity) {

    var timer: CountDownTimer? = null

    var scaleAnimation: Animation? = null

    var binding: DialogRedAdWithdrawResultBinding? = null

    private var activity: Activity? = activity

    /**
     * Passed unchanged as the first callback argument and read at call time, so it must be set
     * before the popup can close.
     */
    var type = 0

    // Called with (type, action): 0 close, 1 animation tap, 2 confirm, -1 countdown finished


    private fun onCancelClick(view: View) {
        // Unlike the confirm and animation paths, this does not cancel the timer itself; the
        // cancel in onDismiss covers it.
        callback.invoke((type), 0)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        timer?.cancel()
        callback.invoke((type), 2)
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_red_ad_withdraw_result

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        binding?.animation?.cancelAnimation()
        scaleAnimation?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val dataBinding = DataBindingUtil.bind<DialogRedAdWithdrawResultBinding>(popupImplView)
        binding = dataBinding
        dataBinding?.let { binding ->
            binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.timeTv.visibility = View.VISIBLE
                    // Config seconds become milliseconds, and a null config counts as 0:
                    // auto_jump_time 3 gives a 3000 ms countdown, while 0 hides the label and
                    // starts nothing.
                    val autoTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
                    binding.timeTv.visibility = if (autoTime <= 0) View.GONE else View.VISIBLE
                    if (autoTime > 0) {
                        startCountDown()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding.closeIv.setOnClickListener {
                onCancelClick(it)
            }
            // Cancels the timer before reporting action 1, so the countdown cannot also report -1
            // for the same popup.
            SingleClickUtils.setOnSingleClick(binding.animation, 500) {
                timer?.cancel()
                callback.invoke((type), 1)
                dismiss()
            }
            binding.confirmBtn.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        binding?.animation?.cancelAnimation()
        scaleAnimation?.cancel()
    }

    private fun adjustPopupHeight() {
        val popupContent = popupContentView
        val params = popupContent.layoutParams
        params.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100;
        popupContent.layoutParams = params
    }

    private fun startCountDown() {
        // The !! relies on this running only after autoTime > 0, which a null config cannot
        // produce.
        val autoTime = AppConfigHolder.config!!.auto_jump_time * 1000L
        timer = object : CountDownTimer(autoTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so adding 1 shows 5 for 4999 ms left
                // and never shows 0 while ticking.
                binding?.timeTv?.text = "${((millisUntilFinished / 1000) + 1)}s自动领取"
            }

            override fun onFinish() {
                timer?.cancel()
                // Dismisses before reporting -1, the reverse order of the close and confirm
                // handlers.
                this@RedFallResultAdWithdrawDialog.dismiss()
                callback.invoke((type), -1)
            }

        }.start()
    }


}
