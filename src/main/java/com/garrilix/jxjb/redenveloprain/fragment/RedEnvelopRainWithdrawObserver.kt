/*
 * Handles the Alipay binding result: only 200 counts as success, which reports the elapsed
 * seconds, sets isZf on the first-enter info, stores withdraw type 2 and updates sign status to 1;
 * anything else reports failure.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import androidx.lifecycle.Observer
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.TimeUtils
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel
import unnamed.AuthorizeTrack
import unnamed.KvStore
import unnamed.StatsReporter

/**
 * 功能：红包雨支付宝绑定结果观察者
 *       处理绑定回调结果
 */
class RedEnvelopRainWithdrawObserver<T>(private val fragment: RedEnvelopRainFragment) : Observer<T> {

    @AuthorizeTrack(desc = "end")
    override fun onChanged(t: T) {
        val firstEnterInfoBean = (fragment.mViewModel as RedEnvelopRainViewModel).getFirstEnterInfo().value
        if (t == 200) {
            // elapsedSeconds must hold the start time; it becomes the duration, e.g. start 1000,
            // now 1012 gives 12.
            fragment.elapsedSeconds = TimeUtils.currentTimeSeconds() - fragment.elapsedSeconds
            // A duration of zero or less is reported as 1.
            var second = fragment.elapsedSeconds.takeIf { it > 0 } ?: 1L
            StatsReporter.report("Alipay-cashout", "1", second.toString())
            firstEnterInfoBean?.isZf = true
            KvStore.putInt("red_sign_withdraw_type", 2)
            ToastHelper.show("支付宝绑定成功")
            (fragment.mViewModel as RedEnvelopRainViewModel).updateRedSignStatus(1)
        } else {
            StatsReporter.report("Alipay-cashout", "0")
            ToastHelper.show("支付宝绑定失败")
        }
    }

}
