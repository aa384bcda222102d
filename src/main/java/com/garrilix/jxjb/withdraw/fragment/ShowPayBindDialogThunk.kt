package com.garrilix.jxjb.withdraw.fragment

import org.aspectj.lang.JoinPoint
import unnamed.ProceedChain

class ShowPayBindDialogThunk(args: Array<Any?>) : ProceedChain(args) {

    override fun proceed(callArgs: Array<Any?>): Any? {
        val values = args
        // args holds the PayBindDialogCloseCallback then its JoinPoint; callArgs is ignored.
        PayBindDialogCloseCallback.invoke_aroundBody0(values[0] as PayBindDialogCloseCallback, values[1] as JoinPoint)
        return null
    }
}
