package com.garrilix.jxjb.withdraw.fragment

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
    /**
     * The body stays empty; any effect of a call comes from the woven tracking.
     */
    override fun invoke() {
    }
}
