package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.TrackEvent

/**
 * Close callback of WithdrawFragment's pay-bind dialog. It only carries the
 * [TrackEvent] annotation, whose tracking is woven in by the aspects.
 */
internal object PayBindDialogCloseCallback : () -> Unit {

    @TrackEvent(
        desc = "打款失败弹窗-关闭",
        key = "cashout-popup-click",
        name = "cashout"
    )
    override fun invoke() {
        val trackEvent = javaClass.getMethod("invoke").getAnnotation(TrackEvent::class.java)
        WithdrawFragment.around(ShowPayBindDialogThunk(arrayOf(this, WithdrawFragment.joinPoint("invoke", this))), trackEvent)
    }

    /**
     * The body stays empty; any effect of a call comes from the woven tracking.
     */
    @JvmStatic
    fun invoke_aroundBody0(callback: PayBindDialogCloseCallback, joinPoint: JoinPoint) {
    }
}
