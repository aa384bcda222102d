package com.garrilix.jxjb.redenveloprain.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

class SetWithdrawStateClosure(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(args: Array<Any?>): Any? {
        // state holds the target fragment and its join point
        val state = this.state
        // The cast order must match the state layout, or a ClassCastException is thrown. The
        // advised body returns nothing, so proceed always yields null.
        RedEnvelopRainFragment.aspectSetWithdrawState(state[0] as RedEnvelopRainFragment, state[1] as JoinPoint)
        return null
    }
}
