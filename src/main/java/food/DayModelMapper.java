/*
 * Turns dates in milliseconds into DayModels in the same order. The date that falls on the
 * device's current calendar day gets the localized "today" string as its title, and every other
 * date gets its day of month.
 */
package food;

import android.content.Context;

import com.jalvivo.bettermen.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DayModelMapper {
    private final Context context;
    public DayModelMapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final List<DayModel> mapToDayModels(List<Long> dates) {
        Intrinsics.checkNotNullParameter(dates, "dates");
        // One Calendar is reused: it is set to each date to read its fields, then reset to the
        // current time for the comparison, so both sides use the same time zone.
        Calendar now = Calendar.getInstance();
        List<DayModel> result = new ArrayList<>();
        for (long date : dates) {
            now.setTimeInMillis(date);
            int year = now.get(Calendar.YEAR);
            int dayOfYear = now.get(Calendar.DAY_OF_YEAR);
            int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            now.setTimeInMillis(System.currentTimeMillis());
            boolean isToday = (now.get(Calendar.YEAR) == year
                    && now.get(Calendar.DAY_OF_YEAR) == dayOfYear);
            // Today is matched on both year and day of year. For example, a date on the 14th that
            // is not today is titled "14".
            String title = isToday
                    ? context.getString(R.string.food_day_today)
                    : String.valueOf(dayOfMonth);
            Intrinsics.checkNotNullExpressionValue(title, "if (isToday) context.get\u2026lse dayOfMonth.toString()");
            result.add(new DayModel(date, isToday, title));
        }
        return result;
    }
}
