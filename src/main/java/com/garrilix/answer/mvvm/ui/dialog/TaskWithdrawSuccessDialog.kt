/*
 * Popup that reports a completed withdrawal, with a bottom ad under its content. onCreate copies
 * the title, subtitle, content and rewardAmount fields into the binding, so they must be set
 * before the popup is created. Both buttons close the popup and show an interstitial ad on the
 * host activity. continueListener runs at most once, when that ad is closed or clicked.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ActionCallback
import unnamed.AdEventListener

/**
 * 每日任务 -》 提现到账
 */
@SuppressLint("ViewConstructor")
internal class TaskWithdrawSuccessDialog protected constructor(hostActivity: Activity) : BaseCenterPopup(hostActivity) {

    inner class AdCloseHandler {
        fun onCloseClick() {
            showInterstitialAd()
        }

        fun onContinueClick() {
            showInterstitialAd()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_withdraw_success
    }

    private var title: String? = null
    private var subtitle: String? = null
    private var content: String? = null
    private var rewardAmount: Int? = null
    private var continueListener: ActionCallback<Unit>? = null
    private var binding: DialogTaskWithdrawSuccessBinding? = null
    /** The host activity, set at construction; showInterstitialAd shows the ad on it. */
    private val activity: Activity = hostActivity

    override fun onCreate() {
        super.onCreate()
        //绑定弹窗界面
        binding = DataBindingUtil.bind(popupImplView)
        // The bottom ad is requested before the click handler and texts are set, and receives
        // binding?.contentLayout, which is null if binding failed.
        showBottomAd(binding?.contentLayout, BottomADParam(true, "每日任务任务到账弹窗底部", ""))
        binding?.let { binding ->
            binding.setDialog(AdCloseHandler())
            // The layout's type variable is filled from rewardAmount.
            binding.type = rewardAmount
            binding.confirmText.text = title
            binding.subtitleText.text = subtitle
            binding.descText.text = content
        }
    }

    /**
     * 显示插屏广告方法
     */
    private fun showInterstitialAd() {
        dismiss()
        // If the activity has been destroyed, no ad is shown and continueListener never runs.
        if (activity.isDestroyed) return
        // The local function captures this flag, so close and click events from the same ad share
        // it.
        var continued = false
        fun continueOnce() {
            if (!continued) {
                continued = true
                continueListener?.invoke()
            }
        }
        InterFullSinglePresenter.getInstance(activity).show(
            1009,
            object : AdEventListener {
                // Showing the ad does not continue the flow; only a close or a click does.
                override fun onAdShow() {
                }

                // Both onAdClose and onAdClick may invoke continueListener; it runs only once.
                override fun onAdClose() {
                    Log.d("", "提现引导 555")
                    continueOnce()
                }

                override fun onAdClick() {
                    Log.d("", "提现引导 444")
                    continueOnce()
                }
            },
            activity
        )
    }

}
