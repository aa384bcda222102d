/*
 * Creates a value once, from the argument of the first get call, and returns that value on every
 * later call whatever the argument. Double-checked locking keeps concurrent first calls from both
 * running the creator.
 */
package com.garrilix.common.utils

open class SafeLazy<T, A>(creator: (A) -> T) {
    private var initializer: ((A) -> T)? = creator
    @Volatile
    private var t: T? = null

    fun get(arg: A): T {
        val t1 = t
        if (t1 != null) return t1
        return synchronized(this) {
            val t2 = t
            if (t2 != null) {
                t2
            } else {
                val initializer1 = initializer!!
                val t3 = initializer1(arg)
                t = t3
                initializer = null
                t3
            }
        }
    }
}
