/*
 * Time helpers: one compares epoch milliseconds with the wall clock, one formats them as text, and
 * formatTime$default fills in a fixed pattern when the caller omits one.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateUtils {

    public static final boolean isInFuture(long time) {
        // The comparison is strict, so a time equal to the current millisecond does not count as
        // in the future.
        return time > System.currentTimeMillis();
    }

    public static final String formatTime(long time, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // The English locale keeps month and day names the same on every device. A new formatter
        // per call means no SimpleDateFormat is shared between threads, since that class is not
        // thread-safe.
        final SimpleDateFormat formatter = new SimpleDateFormat(pattern, new Locale("en"));
        String formatted = formatter.format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public static String formatTime$default(long time, String pattern, int defaultsMask, Object marker) {
        // bit 2 set: the caller left the pattern at its default
        if ((defaultsMask & 2) != 0) {
            pattern = "HH:mm:ss dd.MM.yy";
        }
        return formatTime(time, pattern);
    }
}
