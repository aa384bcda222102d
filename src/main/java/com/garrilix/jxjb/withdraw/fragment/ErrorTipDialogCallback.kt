package com.garrilix.jxjb.withdraw.fragment

/**
 * Result callback of WithdrawFragment's error tip dialog; it does nothing.
 */
internal object ErrorTipDialogCallback : (Int) -> Unit {
    /**
     * Every result type is ignored, so this callback triggers no action.
     */
    override fun invoke(type: Int) {
    }
}
