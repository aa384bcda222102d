/*
 * Observes the WeChat bind result. A WechatBean marks WeChat as bound, copies the nickname and
 * avatar onto the total-coin data, saves type 1 and requests withdrawal; anything else shows a
 * failure toast.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import androidx.lifecycle.Observer

import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel

import unnamed.KvStore
import unnamed.TrackPoint

internal class WithdrawObserver(private val fragment: RedEnvelopRainFragment) :
    Observer<Any> {
    @TrackPoint(desc = "end")
    override fun onChanged(it: Any) {
        if (it is WechatBean) {

            val value = (fragment.mViewModel as RedEnvelopRainViewModel).totalCoin.value
            val value1 =
                (fragment.mViewModel as RedEnvelopRainViewModel).mFirstEnterInfo.value

            // These edit the current LiveData values in place, which notifies no observers; null
            // values are skipped.
            value1?.isWx = true
            value?.user_name = it.nickname
            value?.user_pic = it.headimgurl

            KvStore.putInt("red_sign_withdraw_type", 1)
            ToastHelper.showToast("微信绑定成功")
            (fragment.mViewModel as RedEnvelopRainViewModel).requestWithdraw(1)
        } else {
            ToastHelper.showToast("绑定失败，请稍后再试！")
        }
    }
}
