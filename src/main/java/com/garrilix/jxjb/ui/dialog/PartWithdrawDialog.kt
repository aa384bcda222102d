/*
 * Shows the result of a partial withdrawal: the total is passed to a number flip view with 0 as
 * the start value, and a note appears when part of the money went to the sign-in balance. A bottom
 * ad is also shown. Page tracking starts in onShow and stops in dismiss. The close action
 * dismisses the popup and then calls finishListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogPartWithdrawBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class PartWithdrawDialog(
    mActivity: Activity,
    private val totalAmount: String?,
    private val remainingAmount: String?,
    private val finishListener: () -> Unit,
) : BaseCenterPopup(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_part_withdraw

    private var binding: DialogPartWithdrawBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binding the handler lets the layout's close button reach
        // PartWithdrawActions.onCloseClicked.
        binding = DataBindingUtil.bind<DialogPartWithdrawBinding>(popupImplView)?.apply {
            setHandler(PartWithdrawActions())
        }
        showBottomAd(binding?.flContainer, BottomADParam(true, "部分提现弹窗底部", ""))
        // A null total is treated as 0, so the flip view gets a target of 0.
        val totalAmount = totalAmount?.toFloat() ?: 0f
        binding?.numberFlipView?.apply {
            // Each digit cell is 60dp wide. The dot's width is measured with the view's own paint.
            setUnitWidth(DensityUtils.dp2px(60), paint.measureText("."))
            setText(0f, totalAmount, 1000L, 0.05f)
            setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
            setDotColor(Color.TRANSPARENT)
            setCharForeground(".", R.drawable.bg_part_withdraw_dot_char, DensityUtils.dp2px(14), DensityUtils.dp2px(14))
            setEndAnimationListener { }
            // The note shows only for a remaining amount above 0. For example, "0.50" gives
            // "剩余0.50元已存入签到余额", while null or "0" hides it.
            if ((remainingAmount?.toFloat() ?: 0f) > 0f) {
                binding?.tvWithdraw?.let {
                    it.text = "剩余${remainingAmount}元已存入签到余额"
                    it.visible()
                }
            } else {
                binding?.tvWithdraw?.gone()
            }
        }
    }

    /**
     * The page end is logged here rather than in onDismiss, so it fires on every dismiss
     * call, paired with pageStart in onShow.
     */
    override fun dismiss() {
        super.dismiss()
        EventTracker.onPageStopped(null, "qddztc_view")
    }

    override fun onShow() {
        super.onShow()
        EventTracker.onPageResumed(null, "qddztc_view")
    }

    inner class PartWithdrawActions {
        fun onCloseClicked() {
            // Dismisses before notifying the caller, which also records the page end through the
            // overridden dismiss.
            dismiss()
            finishListener.invoke()
        }
    }
}
