package unnamed

/**
 * A closed range of values of type `T`.
 */
public interface ClosedRange<T: Comparable<T>> {
    /**
     * Returns `true` if this range is empty--that is, if [start] is greater than [endInclusive].
     */
    public fun isEmpty(): Boolean = start > endInclusive

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T
}
