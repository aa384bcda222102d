/*
 * Whatever the result type, marks the withdrawal as succeeded in the view model and clears the
 * fragment's selected uid.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.util.Log

/**
 * Result callback of WithdrawFragment's withdraw success dialog.
 */
internal class WithdrawSuccessDialogCallback(private val fragment: WithdrawFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        Log.e("zhangsan", "type:$type")
        fragment.mViewModel.setWithdrawSuccess(true)
        fragment.selectedUid = ""
    }
}
