/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds joined by a separator,
 * e.g. 3725000 ms gives 01:02:05.
 */
package unnamed

object TimeFormatUtils {

  @JvmStatic
  fun formatDuration(duration: Long, spacerChar: String = ":"): String {
    // Hours are not capped, so values above 99 print with more digits.
    val hours = String.format("%02d", duration / 1000 / 60 / 60)
    val temp1 = duration % (1000 * 60 * 60)
    val minutes = String.format("%02d", temp1 / 1000 / 60)
    val temp2 = temp1 % (1000 * 60)
    val seconds = String.format("%02d", temp2 / 1000)
    return "$hours$spacerChar$minutes$spacerChar$seconds"
  }

}
