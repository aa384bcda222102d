/*
 * Shows a full-width reward popup that offers an ad, a close button and a withdraw button, with an
 * optional auto-accept countdown. The caller sets type before the popup is created. onCreate then
 * logs a show event for that type, and setupViews binds the layout, picks images by type, starts a
 * pulsing button animation and, when the configured auto_jump_time is positive, starts a
 * one-second countdown. Each exit cancels the timer and reports callback(type, action), where
 * action is 0 for close, 1 for the ad button, 2 for withdraw and -1 when the countdown runs out.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import unnamed.StatusBarHelper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedAdResultBinding
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(activity: Activity, private val callback: (Int, Int) -> Unit) :
    BaseCenterPopup(activity) {

    /**
     * Read in onCreate and setupViews, so it must be assigned before the popup is shown; only 0
     * selects the coin images and event, any other value selects the withdraw ones.
     */
    var type = 0 //0金币激励 1提现激励
    var timer: CountDownTimer? = null
    /**
     * Kept so teardown can cancel the same Animation instance that was started on startAdTv.
     */
    var scaleAnimation: Animation? = null

    var binding: DialogRedAdResultBinding? = null

    private val activity: Activity = activity

    /**
     * The timer is cancelled first so onFinish cannot also report -1 after the close is reported
     * as 0.
     */
    private fun onCloseClick(view: View) {
        timer?.cancel()
        callback(type, 0)
        dismiss()
    }

    private fun onWithdrawClick(view: View) {
        timer?.cancel()
        callback(type, 2)
        dismiss()
    }

    private fun startCountDown() {
        timer =
            object : CountDownTimer(AppConfigHolder.config!!.auto_jump_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Adds 1 because integer division floors: 4999 ms left shows 5s and 3999 ms
                    // shows 4s.
                    binding?.countdownTv?.text =
                        "${millisUntilFinished / 1000 + 1}s自动领取"
                }

                override fun onFinish() {
                    timer?.cancel()
                    dismiss()
                    // Reports -1 so the caller can tell an automatic accept apart from a tap on
                    // the ad button, which reports 1.
                    callback(type, -1)
                }
            }.apply {
                start()
            }
    }

    private fun setupViews() {
        // The base onCreate runs here, after onCreate has already tracked the show event and
        // before the layout is bound.
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            val scale = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim);

            this@RedFallResultAdDialog.scaleAnimation = scale

            startAdTv.startAnimation(scale)
            closeIv.setOnClickListener(::onCloseClick)
            centerIv.setImageResource(if (type == 0) R.mipmap.red_ad_coin_center else R.mipmap.red_ad_withdraw_center)
            topIv.setImageResource(if (type == 0) R.mipmap.red_ad_coin_top else R.mipmap.red_ad_withdraw_top)
            SingleClickUtils.setOnSingleClick(startAdTv, 500, null) {
                timer?.cancel()
                dismiss()
                callback(type, 1)
            }
            withdrawTv.setOnClickListener(::onWithdrawClick)

            // A null config or a missing value gives 0, which hides the countdown and starts no
            // timer; negative values are handled the same way.
            val time = AppConfigHolder.config?.auto_jump_time?.times(1000L) ?: 0L
            countdownTv.visibility =
                if (time <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            if (time > 0L) {
                startCountDown()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_result
    }

    override fun getMaxWidth(): Int{
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onCreate() {
        if (type == 0) {
            Log.e("xiaoming", "上报金币")

            EventTracker.trackEvent(
                AppConstants.appContext,
                "redpacketrain-rewarding",
                "ksplqjl-jbpopup-show",
                "展示次数"
            )
        } else {
            Log.e("xiaoming", "上报提现")
            EventTracker.trackEvent(
                AppConstants.appContext,
                "redpacketrain-rewarding",
                "ksplqjl-txpopup-show", "展示次数"
            )
        }
        setupViews()
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.e("xiaoming", "onDestroy--执行")
        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()

    }

    /**
     * Repeats the onDestroy cleanup, so whichever callback runs first stops the countdown and the
     * pulsing animation.
     */
    override fun onDismiss() {
        super.onDismiss()
        Log.e("xiaoming", "onDismiss--执行---")

        timer?.cancel()
        scaleAnimation?.cancel()
        binding?.startAdTv?.clearAnimation()

    }
    private fun adjustPopupHeight() {
        val params = popupContentView.layoutParams
        // Sets the content height to status-bar height plus 100 pixels; reassigning layoutParams
        // is what applies the new height.
        params.height = StatusBarHelper.getStatusBarHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = params
    }
}
