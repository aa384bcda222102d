package com.garrilix.jxjb.withdraw.fragment

/**
 * Callback of WithdrawFragment's random withdraw unlocked dialog; it does nothing.
 */
internal object RandomTxUnlockedDialogCallback : () -> Unit {
    /**
     * Closing the dialog triggers no event, refresh or tracking from here.
     */
    override fun invoke() {
    }
}
