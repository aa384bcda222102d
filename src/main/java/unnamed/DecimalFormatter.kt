/*
 * Formats a float to one decimal place, e.g. 3.14f gives 3.1.
 */
package unnamed

import java.text.DecimalFormat

object DecimalFormatter {
  fun formatFloat(value: Float) : String {
    val decimalFormat = DecimalFormat("######0.0")
    return decimalFormat.format(value)
  }
}
