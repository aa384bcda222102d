/*
 * Shows a centered popup offering to unlock a random amount, and reports the user's choice through
 * the constructor callback. The close button sends 0 and the open image sends 1. Both paths
 * dismiss the popup before calling back, and each tap handler carries a TrackEvent annotation with
 * the same key and name.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawCloseExtraBinding
import unnamed.TrackEvent
import unnamed.SingleClickUtils

/**
 * 提现随机金额解锁弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawCloseExtraDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_close_extra
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawCloseExtraBinding>(popupImplView)?.apply {
            closeButton.setOnClickListener(object : View.OnClickListener {
                @TrackEvent(key = "money-unlock-click",name = "money-unlock",desc = "\u968f\u673a\u91d1\u989d\u89e3\u9501\u5f39\u7a97-\u5173\u95ed")
                override fun onClick(view: View?) {
                     onCloseClicked(view)
                }
            })
            // The unlock tap is filtered twice: first by SingleClickUtils with a 500 ms window,
            // then by ClickUtils.isClickAllowed. A tap rejected by the second check leaves the
            // popup open and the callback uncalled.
            SingleClickUtils.setOnSingleClick(openIv, 500L) @TrackEvent(key = "money-unlock-click",name = "money-unlock",desc = "\u968f\u673a\u91d1\u989d\u89e3\u9501\u5f39\u7a97-\u89e3\u9501") {
                if (ClickUtils.isClickAllowed()) {
                    dismiss()
                    callback.invoke(1)
                }
            }


        }
    }

    /**
     * Unlike the unlock path, closing goes through no click throttling, so every close tap reaches
     * this method.
     */
    private fun onCloseClicked(v: View?) {
        dismiss()
        callback.invoke(0)
    }

}
