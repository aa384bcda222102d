package com.garrilix.jxjb.withdraw.fragment

/**
 * Reference to the javaClass property, used by WithdrawFragment's gold dialog.
 */
internal object GoldDialogJavaClassRef {
    /**
     * Gives the runtime class of the argument, not its declared type.
     */
    fun get(activity: Any): Class<*> = activity.javaClass
}
