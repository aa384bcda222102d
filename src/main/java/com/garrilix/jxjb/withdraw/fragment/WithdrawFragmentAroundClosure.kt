package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

/**
 * Closure used by the around advice: proceeds into WithdrawFragment's advised method
 * with the fragment and join point kept in the closure state.
 */
class WithdrawFragmentAroundClosure(state: Array<Any?>) : ProceedChain(state) {
    override fun run(args: Array<Any?>): Any? {
        val stored = this.state
        // Slot 0 must be the fragment and slot 1 the join point, or the casts throw.
        WithdrawFragment.showPayBindDialogBody(stored[0] as WithdrawFragment, stored[1] as JoinPoint)
        return null
    }
}
