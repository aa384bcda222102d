package unnamed

import org.aspectj.runtime.internal.AroundClosure

/**
 * The closure that hand-woven around advice proceeds through (AspectJ's AroundClosure): [state]
 * holds the target, the arguments and the join point; a subclass runs the advised body from it,
 * overriding either [run] or [proceed].
 */
abstract class ProceedChain(state: Array<Any?>) : AroundClosure(state) {

    /** The stored state, under the name the closures read it by. */
    val args: Array<Any?>
        get() = state

    override fun run(args: Array<Any?>): Any? = proceed(args)

    open fun proceed(args: Array<Any?>): Any? = run(args)
}
