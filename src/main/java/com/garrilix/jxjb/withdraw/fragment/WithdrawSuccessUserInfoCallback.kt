package com.garrilix.jxjb.withdraw.fragment

import unnamed.UserManager

/**
 * Second callback of WithdrawFragment's withdraw success dialog: reloads the user info
 * and reopens the withdraw task.
 */
internal class WithdrawSuccessUserInfoCallback(private val fragment: WithdrawFragment) : (Int) -> Unit {
    override fun invoke(msg: Int) {
        // msg is ignored; the user info reload, selecting type "1" and opening task 1011 always
        // run in this order.
        fragment.mViewModel.updateUserInfo(UserManager.getInstance().userId, "1", "userInfo")
        fragment.mViewModel.setSelectedType("1")
        fragment.mViewModel.openWithdrawTask(fragment.requireActivity(), 1011)
    }
}
