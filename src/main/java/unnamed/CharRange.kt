/*
 * A closed range of characters that steps by one, with the progression's first and last serving as
 * the range bounds.
 */
package unnamed

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Empty when first is past last, as in EMPTY with bounds 1 and 0.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges compare equal whatever their bounds, which matches the shared -1 hash
     * below.
     */
    override fun equals(other: Any?): Boolean =
            other is CharRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY = CharRange(1.toChar(), 0.toChar())

    }
}
