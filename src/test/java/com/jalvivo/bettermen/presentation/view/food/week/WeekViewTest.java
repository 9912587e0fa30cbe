package com.jalvivo.bettermen.presentation.view.food.week;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import com.jalvivo.bettermen.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import listeners.BaseListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class WeekViewTest {
    private final List<String> calls = new ArrayList<>();
    private final List<List<Long>> dates = new ArrayList<>();

    @Test public void nextAndPreviousMoveAWeekOfSundayToSaturdayDays() {
        WeekView week = new WeekView(RuntimeEnvironment.getApplication(), null);
        week.setListener(new BaseListener() {
            @Override public void onDatesChanged(List<Long> d) { dates.add(d); }
            @Override public void onPreviousWeek() { calls.add("previous"); }
            @Override public void onNextWeek() { calls.add("next"); }
        });
        View previous = week.findViewById(R.id.icLeft);
        List<Long> thisWeek = week.getWeekDates();
        assertEquals(7, thisWeek.size());
        assertEquals(View.GONE, previous.getVisibility()); // no going back before this week

        week.findViewById(R.id.icRight).performClick();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(dates.get(0).get(0));
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(7 * 24 * 3600_000L, dates.get(0).get(3) - thisWeek.get(3), 3600_000L); // daylight saving may shift an hour
        assertEquals(View.VISIBLE, previous.getVisibility());

        previous.performClick();
        assertEquals(thisWeek, dates.get(1));
        assertEquals(List.of("next", "previous"), calls);
    }
}
