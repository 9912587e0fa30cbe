/*
 * Chooses which menu applies to a given week by counting whole weeks since a reference date. The
 * reference date is parsed once in the constructor as yyyy-MM-dd, using the default locale and
 * time zone. If parsing fails, the stack trace is printed and the reference stays at 0, the epoch.
 */
package app.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WeekCycleCalculator {
    private final SimpleDateFormat dateFormat;
    private long referenceTime;

    public WeekCycleCalculator(String str) {
        Intrinsics.checkNotNullParameter(str, "referenceDate");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date parse = this.dateFormat.parse(str);
            Intrinsics.checkNotNull(parse);
            this.referenceTime = parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // 1-based menu index for the week containing the given time, cycling through menusCount menus
    public final int cycleIndex(long time, int menusCount) {
        // Example: 17 days after the reference gives weeksPassed 2, and with 4 menus the result is
        // 2 % 4 + 1 = 3. The division truncates toward zero, so times up to a week before the
        // reference also count as week 0.
        long weeksPassed = (time - this.referenceTime) /
                TimeUnit.DAYS.toMillis(7);
        // A menusCount of 0 throws ArithmeticException. For earlier times the remainder is
        // negative, so the 1..menusCount range holds only for times at or after the reference.
        int result = (int) (weeksPassed % ((long) menusCount)) + 1;
        timber.log.Timber.d("date= %s reference= %s weeksPassed = %s menus-count= %s, result= %s",
                Long.valueOf(time), Long.valueOf(this.referenceTime),
                Long.valueOf(weeksPassed), Integer.valueOf(menusCount),
                Integer.valueOf(result));
        return result;
    }
}
