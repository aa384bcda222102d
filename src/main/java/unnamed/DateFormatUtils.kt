package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date texts in the device's time zone. */
object DateFormatUtils {

    /** The day pattern of the stored step list, e.g. "2024-03-05". */
    const val DEFAULT_PATTERN = "yyyy-MM-dd"

    private val WEEK_NAMES = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** Formats a time in milliseconds, e.g. "MM.dd" gives "03.05". */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = format(millis, pattern)

    /** Formats a date; null gives an empty text. */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = if (date == null) "" else format(date, pattern)

    @JvmStatic
    fun getStringByFormat(millis: Long, pattern: String): String = format(millis, pattern)

    /** Reads a date written in pattern; null, or text that does not fit the pattern, gives null. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The weekday of a date, "周一" to "周日"; null gives an empty text. */
    @JvmStatic
    fun getWeekName(date: Date?): String {
        date ?: return ""
        val calendar = Calendar.getInstance().apply { time = date }
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** A count of seconds as "mm:ss", or "hh:mm:ss" from an hour up; e.g. 75 gives "01:15". */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        val s = maxOf(seconds, 0)
        val hours = s / 3600
        val rest = String.format(Locale.US, "%02d:%02d", s % 3600 / 60, s % 60)
        return if (hours > 0) String.format(Locale.US, "%02d:", hours) + rest else rest
    }
}
