/*
 * Replays a withdrawDouble call: proceed ignores callArgs, casts the stored fragment, nullable
 * Double and JoinPoint from args, and returns null.
 */
package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

class WithdrawDoubleThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        WithdrawFragment.withdrawDouble(values[0] as WithdrawFragment, values[1] as Double?, values[2] as JoinPoint)
        return null
    }
}
