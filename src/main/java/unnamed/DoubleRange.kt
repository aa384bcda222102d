/*
 * A closed range of doubles in which every empty range equals every other and hashes to -1,
 * keeping equals and hashCode consistent whatever the bounds.
 */
package unnamed

internal class DoubleRange(
  override val start: Double,
  override val endInclusive: Double
) : ClosedRange<Double> {
  override fun equals(other: Any?): Boolean {
    return other is DoubleRange && (this.isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
  }

  override fun hashCode(): Int {
    return if (this.isEmpty()) -1 else 31 * java.lang.Double.valueOf(start)
        .hashCode() + java.lang.Double.valueOf(endInclusive).hashCode()
  }

  override fun toString(): String {
    return "$start..$endInclusive"
  }

  override fun isEmpty(): Boolean {
    // The negated form makes a NaN bound count as empty.
    return !(start <= endInclusive)
  }
}
