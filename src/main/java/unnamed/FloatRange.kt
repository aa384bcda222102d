/*
 * A private closed range of Float values whose equality and hash treat every empty range alike.
 */
package unnamed

private class FloatRange(override val start: Float, override val endInclusive: Float) : ClosedRange<Float> {

    /**
     * The negated comparison means a NaN bound makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    /**
     * Empty ranges all compare equal, matching their shared -1 hash.
     */
    override fun equals(other: Any?): Boolean =
            other is FloatRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())

    override fun toString(): String = "$start..$endInclusive"

}
