/*
 * Replays a captured click: proceed ignores callArgs and passes the stored ProxyClick and
 * JoinPoint from args to invokeAroundBody, returning null.
 */
package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

class PayBindInnerThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        WithdrawFragment.ProxyClick.invokeAroundBody(values[0] as WithdrawFragment.ProxyClick, values[1] as JoinPoint)
        return null
    }
}
