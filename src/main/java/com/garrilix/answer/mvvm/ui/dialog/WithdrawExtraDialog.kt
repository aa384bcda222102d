/*
 * Shows a dimmed, centered progress popup with one row per video step, marks each row against
 * currentStep, and reports the user's choice through callback. onCreate builds mutableList and
 * binds it to the RecyclerView through WithdrawExtraItemAdapter. In a posted task it scrolls to
 * the current step, loads the bottom ad through the base class and wires both buttons. Each button
 * dismisses the popup first and then calls callback, with 0 for close and 1 for confirm.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class WithdrawExtraDialog(
    activity: Activity, private var currentStep: Int, private var totalSteps: Int,
    private val callback: (Int) -> Unit
) :BaseCenterPopup(activity){

    /**
     * One bean per step, appended in onCreate and passed to the adapter; indices are zero-based
     * while the row labels count from 1.
     */
    var mutableList = mutableListOf<WithdrawExtraProgressBean>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        dialog?.run {
            val attributes = window?.attributes
            attributes!!.dimAmount = 0.7f
            window?.attributes = attributes
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        for (i in 1..totalSteps) {
            val bean = WithdrawExtraProgressBean()
            bean.text = "看第${i}个视频"
            mutableList.add(bean)
        }

        // Status compares the zero-based index with currentStep: 2 before it, 1 at it, 0 after.
        // For totalSteps 5 and currentStep 2, rows 0 and 1 get 2, row 2 gets 1, and rows 3 and 4
        // get 0; when currentStep equals totalSteps, no row gets 1.
        for (i in mutableList.indices) {
            val bean = mutableList[i]
            when {
                i == currentStep -> {
                    bean.status = 1
                }

                i < currentStep -> {
                    bean.status = 2
                }

                else -> {
                    bean.status = 0
                }
            }
        }

        val dataBinding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(popupImplView)
        dataBinding?.apply {

            // currentStep equal to totalSteps means every row is already past, so the confirm
            // button gets the other image.
            ensureIv.setImageResource(if (currentStep == totalSteps) R.mipmap.icon_withdraw_extra_dialog_btn_second else R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)

            val layoutManager = LinearLayoutManager(context)
            recycler.layoutManager = layoutManager
            val adapter = WithdrawExtraItemAdapter()
            adapter.setList(mutableList)
            recycler.adapter = adapter

            // Posted so the scroll runs after the adapter and layout manager set above have taken
            // effect.
            recycler.post {
                scrollToCurrentStep(layoutManager)
            }

            showBottomAd(
                adContainer,
                BottomADParam(true, "提现页-观看视频进度弹窗","")
            )

            closeIv.setOnClickListener {
                onCancelClick(it)
            }
            ensureIv.setOnClickListener {
                onConfirmClick(it)
            }

        }

        EventTracker.trackEvent(AppConstants.app, "ksptx10yuan_view")
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker.trackEvent(AppConstants.app, "ksptx10yuan_view")
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback(0)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        callback(1)
    }

    // Stretch the popup content to the screen height plus 100 px
    override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams = popupContentView.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.app)+100
        popupContentView.layoutParams = layoutParams
    }

    private fun scrollToCurrentStep(layoutManager: LinearLayoutManager) {
        // Current steps below 5 keep the list at the top; otherwise the row two before the current
        // one is aligned to the top. For currentStep 7, row 5 goes to the top, leaving rows 5 and
        // 6 visible above the current row 7.
        if (currentStep-2<3){
            layoutManager.scrollToPositionWithOffset(0, 0)
        }else{
            layoutManager.scrollToPositionWithOffset(currentStep-2,0)
        }
    }
}
