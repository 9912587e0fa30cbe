/*
 * Checks the DateUtils helpers against fixed inputs: parsing a formatted string in a given zone,
 * comparing two instants by calendar day, counting the days in a month, turning a twelve-hour
 * clock time into milliseconds, and the fallback value when parsing fails.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;

/** The date helpers behind reminders, weight history and the debug panel. */
public class DateUtilsTest {
    private final DateUtils dates = DateUtils.INSTANCE;
    private final TimeZone utc = TimeZone.getTimeZone("UTC");

    @Test public void parsesInAZoneAndComparesDays() {
        // The expected value is the epoch millisecond count for 08:00 UTC on that date, so the
        // parse must use the zone passed in and not the device default.
        long morning = dates.parseDateMillis("2024-02-29 08:00", "yyyy-MM-dd HH:mm", utc);
        assertEquals(1709193600000L, morning);
        Calendar calendar = Calendar.getInstance(utc);
        // Plus 15 hours is 23:00 on the same day, plus 16 hours is 00:00 on the next day, so these
        // two checks pin the day boundary exactly at midnight in the calendar's zone.
        assertTrue(dates.isSameDay(calendar, morning, morning + 15 * 3600_000L));
        assertFalse(dates.isSameDay(calendar, morning, morning + 16 * 3600_000L));
        assertEquals(29, dates.getDaysInMonth(Calendar.FEBRUARY, 2024));
    }

    @Test public void twelveOnTheClockIsTheStartOfItsHalfDay() {
        // A default-zone calendar reads the result back, which shows that timeToMillis builds its
        // time in the default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dates.timeToMillis("12", "30", Calendar.PM));
        assertEquals(12, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calendar.get(Calendar.MINUTE));
    }

    @Test public void unparsableDateGivesZero() {
        assertEquals(0L, dates.parseDateMillis("not a date", "yyyy-MM-dd", utc));
    }
}
