package com.garrilix.jxjb.redenveloprain.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import unnamed.ProceedChain

class FallingFragmentArgInvokeClosure(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(args: Array<Any?>): Any? {
        // state holds the target fragment, the boxed int argument and the join point
        val state = this.state
        // The boxed state[1] is unboxed through NumberConversions.intValue, and the element order
        // must stay fragment, int, join point. proceed always returns null.
        RedEnvelopRainFallingFragment.showWaitWithdrawResultDialogBody(state[0] as RedEnvelopRainFallingFragment, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
