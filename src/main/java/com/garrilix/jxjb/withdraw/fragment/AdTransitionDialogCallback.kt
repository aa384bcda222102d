package com.garrilix.jxjb.withdraw.fragment

import android.util.Log
import com.garrilix.common.event.BindEventConstants

/**
 * Runs when the countdown of WithdrawFragment's ad transition dialog ends and
 * hands the matching event for [type] to the view model.
 */
internal class AdTransitionDialogCallback(
    private val type: String,
    private val fragment: WithdrawFragment
) : () -> Unit {

    /**
     * requireActivity throws IllegalStateException if the fragment is detached when the countdown
     * ends.
     */
    override fun invoke() {
        Log.e("zhangsan", "倒计时结束--")
        // A type other than random, coin, sign or extra matches no branch and sends nothing.
        when (type) {
            "random" -> {
                fragment.mViewModel.handleEvent(fragment.requireActivity(), BindEventConstants.RANDOM_EVENT)
            }
            "coin" -> {
                fragment.mViewModel.handleEvent(fragment.requireActivity(), BindEventConstants.COIN_EVENT)
            }
            "sign" -> {
                fragment.mViewModel.handleEvent(fragment.requireActivity(), BindEventConstants.SIGN_EVENT)
            }
            "extra" -> {
                fragment.mViewModel.handleEvent(fragment.requireActivity(), BindEventConstants.EXTRA_EVENT)
            }
        }
    }
}
