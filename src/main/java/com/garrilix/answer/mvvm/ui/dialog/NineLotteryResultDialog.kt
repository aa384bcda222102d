/*
 * Shows a full-width, dimmed centered popup whose primary button label and icon depend on
 * resultType (0, 1 or 2), with a bottom ad beneath it. Both buttons report a code through onResult
 * and then dismiss the dialog. Skip always reports 0, while the primary button maps type 0 to 1,
 * type 1 to 2 and type 2 to 1. onCreate sets up the binding, ad and listeners on the inflated
 * layout, and initPopupContent stretches the content past the screen height.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogNineLotteryResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class NineLotteryResultDialog(
    activity: Activity,
    private val resultType: Int,
    private val onResult: (Int) -> Unit
) : BaseCenterPopup(activity) {

    private fun onSkipClick(view: View) {
        onResult.invoke(0)
        dismiss()
    }

    /**
     * For a resultType outside 0..2 no callback fires, but the dialog still dismisses.
     */
    private fun onPrimaryClick(view: View) {
        when (resultType) {
            0 -> {
                onResult.invoke(1)
            }

            1 -> {
                onResult.invoke(2)
            }

            2 -> {
                onResult.invoke(1)
            }
        }
        dismiss()
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery_result

    /**
     * Caps the width at the full screen width, so the popup can span edge to edge.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        dialog?.also {
            // This only runs when the underlying dialog exists; FLAG_DIM_BEHIND is added below so
            // the dimAmount set here takes effect.
            val lp = it.window!!.attributes
            // 用于设置Popup被背景内容的变暗程度，非必须设置
            lp.dimAmount = 0.7f
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        // If bind yields null, no button text, ad or click listeners are set up.
        val binding = DataBindingUtil.bind<DialogNineLotteryResultBinding>(popupImplView)

        binding?.run {
            when (resultType) {
                0 -> {
                    this.btnPrimary.text = "继续抽奖"
                    // Types 0 and 2 show the same label with an ad icon at the start edge; type 1
                    // uses another label and clears every compound drawable.
                    this.btnPrimary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )
                }

                1 -> {
                    this.btnPrimary.text = "完成任务继续抽"
                    this.btnPrimary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                2 -> {
                    this.btnPrimary.text = "继续抽奖"
                    this.btnPrimary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_samll_ad,
                        0,
                        0,
                        0
                    )
                }
            }

            // Runs after the when block, so the page name carries the label just set; for example,
            // type 1 gives "九宫格-完成任务继续抽".
            showBottomAd(
                layout = this.adContainer,
                BottomADParam(
                    bottomAd = true,
                    pageName = "九宫格-${this.btnPrimary.text}", ""
                )
            )

            this.btnSkip.setOnClickListener {
                onSkipClick(it)
            }

            this.btnPrimary.setOnClickListener {
                onPrimaryClick(it)
            }
        }

        // This is tracked on each creation, and onDismiss records the same event name.
        EventTracker.trackEvent(AppConstants.appContext, "ctxtq_lose_view")
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker.trackEvent(AppConstants.appContext, "ctxtq_lose_view")
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val lp = popupContentView.layoutParams
        // Height is the screen height plus 100, so the content view reaches beyond the visible
        // screen.
        lp.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = lp
    }
}
