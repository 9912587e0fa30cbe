/*
 * Stateless date and time helpers reached through the shared instance. They format millis with
 * patterns, turn clock text or picker values into millis, compare days and parse dated text. Parse
 * failures are swallowed and reported as 0, so callers cannot tell them apart from a real zero
 * result.
 */
package app.common;

import android.annotation.SuppressLint;

import app.log.LogFacade;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final DateUtils instance = new DateUtils();
    public static final DateUtils INSTANCE = instance;
    /**
     * Shared formatter in the default locale, used only to parse midnight as the base for
     * parseTimeOfDayMillis.
     */
    @SuppressLint({"ConstantLocale"})
    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private DateUtils() {
    }

    /**
     * Builds a new formatter on each call, so the pattern and locale apply to this call only.
     */
    public final String formatDate(String datePattern, long millis, Locale locale) {
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Date date = new Date(millis);
        String format = new SimpleDateFormat(datePattern, locale).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(datePattern, locale).format(date)");
        return format;
    }

    public final String formatDayMonth(long millis) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        return formatDate("d MMM", millis, locale);
    }

    public final String currentDateTime() {
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "sdfDate.format(now)");
        return format;
    }

    // Returns the time of day in the given text as milliseconds since midnight.
    public final long parseTimeOfDayMillis(String time, DateFormat dateFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        // Null text returns 0, the same value as midnight or a parse failure.
        if (time == null) {
            return 0;
        }
        try {
            // Both strings parse onto the same base day when dateFormat has no date fields and
            // uses the default time zone. The difference is then the time of day: "01:30" with an
            // "HH:mm" format gives 5,400,000.
            Date midnight = timeFormat.parse("00:00:00");
            Intrinsics.checkNotNull(midnight);
            Date parsed = dateFormat.parse(time);
            Intrinsics.checkNotNull(parsed);
            return parsed.getTime() - midnight.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * month is zero-based as in GregorianCalendar, and field 5 is DAY_OF_MONTH, so month 1 of a
     * leap year gives 29.
     */
    public final int getDaysInMonth(int month, int year) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(5);
    }

    // Builds today's time from a 12-hour clock hour, a minute and an AM/PM value.
    public final long timeToMillis(String hour, String minute, int amPm) {
        Intrinsics.checkNotNullParameter(hour, "hour");
        Intrinsics.checkNotNullParameter(minute, "minute");
        Calendar calendar = Calendar.getInstance();
        Integer hourInt = Integer.valueOf(hour);
        // The HOUR field (10) runs 0 to 11, so 12 becomes 0. With AM_PM (9) set to 1 this gives
        // noon, and with 0 it gives midnight. Seconds and milliseconds keep their current values,
        // and non-numeric text throws NumberFormatException.
        if (hourInt != null && hourInt.intValue() == 12) {
            hourInt = 0;
        }
        Intrinsics.checkNotNullExpressionValue(hourInt, "hourInt");
        calendar.set(10, hourInt.intValue());
        Integer minuteInt = Integer.valueOf(minute);
        Intrinsics.checkNotNullExpressionValue(minuteInt, "valueOf(minute)");
        calendar.set(12, minuteInt.intValue());
        calendar.set(9, amPm);
        return calendar.getTimeInMillis();
    }

    /**
     * Mutates the given calendar, leaving it at second. Compares YEAR (1) and DAY_OF_YEAR (6) in
     * that calendar's time zone.
     */
    public final boolean isSameDay(Calendar calendar, long first, long second) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        calendar.setTimeInMillis(first);
        int dayOfYear = calendar.get(6);
        int year = calendar.get(1);
        calendar.setTimeInMillis(second);
        return year == calendar.get(1) && dayOfYear == calendar.get(6);
    }

    /**
     * Same year and day-of-year test as isSameDay, against the current time in the default zone.
     */
    public final boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        return now.get(1) == other.get(1) && now.get(6) == other.get(6);
    }

    /**
     * Reads the text in the given zone. On failure it logs the exception and returns 0.
     */
    public final long parseDateMillis(String date, String pattern, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        try {
            Date parsed = simpleDateFormat.parse(date);
            Intrinsics.checkNotNull(parsed);
            return parsed.getTime();
        } catch (Exception e) {
            LogFacade.broadcaster.logThrowable(e);
            return 0;
        }
    }
}
