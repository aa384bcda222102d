/*
 * Turns a dialog's integer choice into a bind request on the fragment's view model.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.utils.TimeUtils

internal class PayBindDialogCallback(private val fragment: RedEnvelopRainFragment) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        // Only 2 binds Alipay, after stamping the current time in seconds on the fragment; every
        // other value requests WeChat binding.
        if (it == 2){
            fragment.elapsedSeconds =  TimeUtils.currentTimeSeconds()
            fragment.mViewModel.bindAlipay()
        } else{
            fragment.mViewModel.handleBindEvent(BindEventConstants.BIND_WECHAT)
        }
    }
}
