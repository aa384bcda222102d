package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain
import unnamed.ValueConversions

class ShowPayBindDialogOneThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        // args[1] is a boxed int unwrapped by ValueConversions; the JoinPoint comes third.
        ShowPayBindDialogOne.invoke_aroundBody0(values[0] as ShowPayBindDialogOne, ValueConversions.intValue(values[1]), values[2] as JoinPoint)
        return null
    }
}
