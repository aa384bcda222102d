/*
 * Maps the extra withdraw dialog's result: type 1 shows the lottery or the ad video, and any other
 * type opens the withdraw task.
 */
package com.garrilix.jxjb.withdraw.fragment

/**
 * Result callback of WithdrawFragment's extra withdraw dialog.
 */
internal class WithdrawExtraDialogCallback(
    private val needNum: Int,
    private val finishNum: Int,
    private val fragment: WithdrawFragment
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 1) {
            // E.g. needNum 3 with finishNum 3 shows the lottery; needNum 0 always plays the ad.
            if (needNum > 0 && needNum <= finishNum) {
                fragment.showNineLottery()
            } else {
                fragment.mDatabind.click?.startExtraAdVideo()
            }
        } else {
            fragment.mViewModel.openWithdrawTask(fragment.requireActivity(), 1011)
        }
    }
}
