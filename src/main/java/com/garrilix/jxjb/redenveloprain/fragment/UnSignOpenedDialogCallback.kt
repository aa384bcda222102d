/*
 * Reacts to a withdrawal-type choice from a dialog. It tracks the click for users whose
 * first-enter info has bmNum 1, stores the chosen type, then either starts the missing binding or
 * requests withdrawal directly.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.util.Log

import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.BindEventConstants
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel

import unnamed.EventTracker
import unnamed.KvStore
import unnamed.TrackPoint

internal class UnSignOpenedDialogCallback(private val fragment: RedEnvelopRainFragment) :
    (Int) -> Unit {
    // type: 2 = Alipay, 1 = WeChat
    @TrackPoint(desc = "start")
    override fun invoke(type: Int) {
        Log.e("devlog", "点击按钮-type：$type")
        val value =
            (fragment.mViewModel as RedEnvelopRainViewModel).mFirstEnterInfo.value
        // A null first-enter value skips tracking; type 2 is labelled Alipay, and any other value
        // is labelled WeChat.
        if (value?.bmNum == 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "redpacketrain-secondtime",
                "redpacketrain-secondtime-click",
                if (type == 2) "去提现-支付宝" else "去提现-微信"
            )
        }

        KvStore.putInt("red_sign_withdraw_type", type)
        // Binding starts only when the flag is explicitly false; a null value or an unknown type
        // falls through to withdrawal.
        if (type == 2 && value?.isZf == false) {
            (fragment.mViewModel as RedEnvelopRainViewModel).bindAlipay()
        } else if (type == 1 && value?.isWx == false) {
            (fragment.mViewModel as RedEnvelopRainViewModel).handleBindEvent(BindEventConstants.BIND_WECHAT_FIRST)
        } else {
            Log.e("devlog", "全部绑定了p----")
            (fragment.mViewModel as RedEnvelopRainViewModel).requestWithdraw(1)
        }
    }
}
