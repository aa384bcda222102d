/*
 * Shows a centered activity popup whose layout is bound in onCreate, after which it requests a
 * rolling broadcast list from ApiClient. A successful reply fills a view flipper with one page per
 * broadcast, and a failed request hides the flipper. Button taps go through the inner
 * ButtonHandler, which throttles repeats and forwards them to the caller's ActionListener. When
 * the popup is shown, a delayed image appears at once or after a fixed wait, depending on the user
 * state.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.garrilix.common.network.ApiClient
import unnamed.EventTracker
import unnamed.RequestCallback

/**
 * 描述：活动提示
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(mActivity: Activity,private val listener: ActionListener) : BaseCenterPopupView(mActivity) {
    /**
     * Null until onCreate binds the popup view, so every later access uses safe calls and does
     * nothing if binding failed.
     */
    private var binding: DialogLimitedTimeActivityBinding? = null
    private var animation: Animation? = null
    /**
     * Wait in milliseconds that onShow uses before revealing delayedImage when delayed showing is
     * enabled.
     */
    private val delayMillis: Long = 3000    //延迟显示时间

    override fun getImplLayoutId() = R.layout.dialog_limited_time_activity

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.listener = ButtonHandler()
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        binding?.animImage?.animation = animation
        // The request is issued on each onCreate, and a failure is passed on as null so
        // showBroadcasts hides the flipper instead of leaving it blank.
        requestRollingList()
    }
    private fun requestRollingList(){
        ApiClient.request(this).answerRolling(
            RequestCallback(
                onSuccess = { broadWin ->
                    updateResult(broadWin)
                },
                onFail = { _: RequestFailModel ->
                    updateResult(null)
                }
            )
        )
    }
    /**
     * Set as the layout's listener variable in onCreate, and every action returns early when
     * ClickUtils.canClick rejects the tap.
     */
    inner class ButtonHandler{
        /**
         * Unlike the other two actions, this one does not dismiss the popup, so closing is left to
         * the listener.
         */
        fun onClose(){
            if (!ClickUtils.canClick()) return
            listener.onClose()
        }
        fun onConfirm(){
            if (!ClickUtils.canClick()) return
            dismiss()
            listener.onConfirm()
        }
        /**
         * Logs a click event with the current user state, then notifies the listener before
         * dismissing, whereas onConfirm dismisses first.
         */
        fun onPlay(){
            if (!ClickUtils.canClick()) return
            EventTracker.trackEvent(AppConstants.userState,"qycg_play_click")
            listener.onPlay()
            dismiss()
        }
    }
    private fun updateResult(result: AnswerRollingBean.Result?){
        showBroadcasts(result)
    }
    @Suppress("DEPRECATION")
    private fun showBroadcasts(data: AnswerRollingBean.Result?) {
        if (data == null){
            binding?.flipper?.gone()
            return
        }
        val flipper = binding?.flipper?: return
        // Clearing old pages first keeps a repeated call from appending duplicates.
        flipper.removeAllViews()
        // 如果正在翻转，先停止
        if (flipper.isFlipping) {
            flipper.stopFlipping()
        }
        val layoutInflater = flipper.context.layoutInflater?:return
        // An empty list returns with the flipper cleared, stopped and still visible; a null list
        // gives a viewCount of 0, so no pages are added but startFlipping still runs.
        if (data.broadcastList?.isEmpty() == true)return
        val viewCount = data.broadcastList?.size?:0
        for (i in 0 until viewCount) {
            // Each broadcast gets its own vertical wrapper holding a full-width, wrap-content
            // item, so a list of three broadcasts yields three flipper pages.
            val itemLayout = LinearLayout(flipper.context).apply {
                orientation = LinearLayout.VERTICAL
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val itemBind = ItemRollingInfoDialogBinding.inflate(layoutInflater).apply{
                broadcast = data.broadcastList?.get(i)
            }
            itemLayout.addView(itemBind.root, layoutParams)
            flipper.addView(itemLayout)
        }
        flipper.startFlipping()
    }
    interface ActionListener {
        fun onClose()
        fun onConfirm()
        fun onPlay()    //玩起来
    }
    /**
     * 显示弹窗时
     */
    override fun onShow() {
        super.onShow()
        // The delayed show is posted on the root view, so nothing is posted when binding is null.
        if (AppConstants.userState.isDelayedShowEnabled()) { //延迟显示
            binding?.root?.postDelayed({
                showDelayedView()
            }, delayMillis)
        }else{
            binding?.delayedImage?.visible()
        }
    }
    private fun showDelayedView() {
        binding?.delayedImage?.visible()
    }
}
