/*
 * Replays refreshWithdrawStep: proceed ignores callArgs, passes the stored WithdrawFragment and
 * JoinPoint from args, and always returns null.
 */
package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

class WithdrawFragmentStepThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        WithdrawFragment.refreshWithdrawStep(values[0] as WithdrawFragment, values[1] as JoinPoint)
        return null
    }
}
