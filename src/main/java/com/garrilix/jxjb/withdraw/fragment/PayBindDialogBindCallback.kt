package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.utils.TimeUtils
import org.aspectj.lang.JoinPoint
import unnamed.TrackEvent

/**
 * Result callback of WithdrawFragment's pay-bind dialog. Click tracking is woven in
 * by the aspects that handle [TrackEvent].
 */
internal class PayBindDialogBindCallback(private val fragment: WithdrawFragment) : (Int) -> Unit {

    @TrackEvent(
        desc = "打款失败弹窗-立即绑定",
        key = "cashout-popup-click",
        name = "cashout"
    )
    override fun invoke(type: Int) {
        val joinPoint = WithdrawFragment.joinPoint("invoke", this, type)
        val trackEvent = javaClass.getMethod("invoke", Int::class.javaPrimitiveType).getAnnotation(TrackEvent::class.java)
        WithdrawFragment.around(ShowPayBindDialogOneThunk(arrayOf(this, type, joinPoint)), trackEvent)
    }

    companion object {
        /** The body of [invoke], run once the tracking aspect proceeds. */
        @JvmStatic
        fun invoke_aroundBody0(callback: PayBindDialogBindCallback, type: Int, joinPoint: JoinPoint) {
            val fragment = callback.fragment
            // Type 2 stores the bind start time in seconds before refreshing data; any other type
            // sends the close event.
            if (type == 2) {
                fragment.bindStartTime = TimeUtils.currentTimeSeconds()
                fragment.mViewModel.refreshData()
            } else {
                fragment.mViewModel.sendEvent(BindEventConstants.CLOSE_EVENT)
            }
        }
    }
}
