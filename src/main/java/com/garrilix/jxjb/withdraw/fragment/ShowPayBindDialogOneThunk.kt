package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain
import org.aspectj.runtime.internal.Conversions

class ShowPayBindDialogOneThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        // args[1] is a boxed int unwrapped by Conversions; the JoinPoint comes third.
        PayBindDialogBindCallback.invoke_aroundBody0(values[0] as PayBindDialogBindCallback, Conversions.intValue(values[1]), values[2] as JoinPoint)
        return null
    }
}
