/*
 * Compares two values where null sorts before any value and identical references give 0. Example:
 * compare(null, 3) gives -1, and compare(null, null) gives 0.
 */
package unnamed

public open class ComparableUtils { companion object {
    @JvmStatic
    public fun <T : Comparable<*>> compare(
        o1: T?,
        o2: T?
    ): Int {
        if (o1 === o2) return 0

        return when {
            o1 == null -> -1
            o2 == null -> 1
            else -> (o1 as Comparable<Any>).compareTo(o2)
        }
    }
} }
