package com.garrilix.jxjb.withdraw.fragment

/**
 * Result callback of WithdrawFragment's task video dialog; type 1 confirms.
 */
internal class TaskVideoDialogCallback(private val fragment: WithdrawFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Every type other than 1 is ignored without any action.
        if (type == 1) {
            fragment.clickTaskDialogConfirm()
        }
    }
}
