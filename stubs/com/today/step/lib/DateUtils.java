/* Stand-in for TodayStepCounter (unpublished step library): its date formatting helper. */
package com.today.step.lib;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private DateUtils() {}

    /** Formats the given time in milliseconds with the pattern, e.g. "MM.dd". */
    public static String dateFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
