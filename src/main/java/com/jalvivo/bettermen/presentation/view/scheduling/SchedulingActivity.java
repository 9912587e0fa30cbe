/*
 * Lets the user choose a day offset and a time for the next workout, keeping the choices in the
 * presenter and showing them back. onCreate names the weekday rows and wires the seven day rows
 * and the "never" row to selectDay. It then selects today, attaches the presenter and hands it the
 * workout from the intent. The time dialog reports through onTimeSelected, which stores the time
 * in the presenter and displays it. The presenter calls back through showDuration,
 * showPastTimeError, showSelectedTime and onClose.
 */
package com.jalvivo.bettermen.presentation.view.scheduling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import scheduling.SchedulingAnalytics;
import scheduling.SchedulingPresenter;
import scheduling.SchedulingView;
import scheduling.TimeSelectorDialogFragment;
import ui.base.BaseActivity;
import workout.WorkoutViewModel;

/**
 * Picks the day and time of the next workout after one is finished. Today, tomorrow and the
 * five days after are offsets 0 to 6; "never" is -1, which closes without scheduling.
 */
public final class SchedulingActivity extends BaseActivity implements SchedulingView, TimeSelectorDialogFragment.OnTimeSelectedListener {
    public static final Companion Companion = new Companion();
    /**
     * Key shared by Companion.create and onCreate for the workout extra.
     */
    private static final String WORKOUT_VIEW_MODEL = "workoutViewModel";
    /**
     * The index in DAY_BUTTONS and in DAY_CONTAINERS is the day offset, so both arrays hold seven
     * ids in the same order; DAY_NAMES holds only the five weekday labels.
     */
    private static final int[] DAY_BUTTONS = {R.id.rbToday, R.id.rbTomorrow, R.id.rbFirst, R.id.rbSecond, R.id.rbThird, R.id.rbFourth, R.id.rbFifth};
    private static final int[] DAY_CONTAINERS = {R.id.llTodayContainer, R.id.llTomorrowContainer, R.id.llFirstContainer, R.id.llSecondContainer, R.id.llThirdContainer, R.id.llFourthContainer, R.id.llFifthContainer};
    private static final int[] DAY_NAMES = {R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth};

    public SchedulingPresenter presenter;
    public SchedulingAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling);
        // Fills presenter and analytics; both are used below.
        App.Companion.getInstance().getViewModelComponent().inject(this);

        // The three days after tomorrow and on are named by weekday.
        Calendar day = Calendar.getInstance();
        // Starting from tomorrow, each pass moves on one day before formatting, so the labels run
        // from two to six days ahead. On a Monday, for example, the first label is Wednesday and
        // the fifth is Sunday.
        day.add(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.getDefault());
        for (int id : DAY_NAMES) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            ((TextView) findViewById(id)).setText(weekday.format(day.getTime()));
        }
        for (int i = 0; i < DAY_BUTTONS.length; i++) {
            // A per-iteration copy, so each listener keeps its own offset.
            final int offset = i;
            findViewById(DAY_BUTTONS[i]).setOnClickListener(view -> selectDay(offset));
            findViewById(DAY_CONTAINERS[i]).setOnClickListener(view -> selectDay(offset));
        }
        findViewById(R.id.rbNever).setOnClickListener(view -> selectDay(-1));
        findViewById(R.id.llNeverContainer).setOnClickListener(view -> selectDay(-1));
        // Today is the default selection; this already calls presenter.setDayOffset, before
        // attachView below.
        selectDay(0);

        findViewById(R.id.tvSelectedTime).setOnClickListener(view -> showTimeSelector());
        findViewById(R.id.btnSchedule).setOnClickListener(view -> presenter.confirmSchedule());
        findViewById(R.id.btnClose).setOnClickListener(this::cancel);

        presenter.attachView(this);
        WorkoutViewModel workoutViewModel = (WorkoutViewModel) getIntent().getParcelableExtra(WORKOUT_VIEW_MODEL);
        // The workout is required. Launching without it throws here.
        Intrinsics.checkNotNull(workoutViewModel);
        presenter.setWorkout(workoutViewModel);
        analytics.trackOpen();
    }

    @Override
    public SchedulingPresenter getPresenter() {
        return presenter;
    }

    private void selectDay(int dayOffset) {
        // Checks only the button whose index equals the offset; an offset of -1 unchecks all seven
        // and checks "never".
        for (int i = 0; i < DAY_BUTTONS.length; i++) {
            ((RadioButton) findViewById(DAY_BUTTONS[i])).setChecked(i == dayOffset);
        }
        ((RadioButton) findViewById(R.id.rbNever)).setChecked(dayOffset == -1);
        presenter.setDayOffset(dayOffset);
    }

    private void showTimeSelector() {
        // The presenter's selected-day index picks the day-part label from the same array that
        // onTimeSelected searches, so the dialog opens on the stored time.
        String amPm = getResources().getStringArray(R.array.time_picker_pm_am)[presenter.getSelectedDay()];
        TimeSelectorDialogFragment.Factory.newInstance(presenter.getHours(), presenter.getMinutes(), amPm)
                .show(getSupportFragmentManager(), "TimeSelectorDialogFragment");
    }

    private void cancel(View view) {
        // The cancel is reported before the presenter is asked to close.
        presenter.onCancel();
        presenter.close();
    }

    @Override
    public void onBackPressed() {
        // Reported before super, so it runs before the back press ends the screen.
        presenter.onCancel();
        super.onBackPressed();
    }

    /**
     * The day part arrives as shown by the dialog; its index in the same array is the Calendar
     * AM_PM value.
     */
    @Override
    public void onTimeSelected(String hours, String minutes, String amPm) {
        // A label not in the array makes indexOf return -1, which Math.max turns into 0, the first
        // entry; a label matching the second entry gives 1.
        int selectedDay = Math.max(0, Arrays.asList(getResources().getStringArray(R.array.time_picker_pm_am)).indexOf(amPm));
        presenter.setSelectedTime(hours, minutes, selectedDay);
        showSelectedTime(hours, minutes, selectedDay);
    }

    @Override
    public void showDuration(int duration) {
        ((TextView) findViewById(R.id.textView2)).setText(getString(R.string.time_min, duration));
    }

    @Override
    public void showPastTimeError() {
        Toast.makeText(this, R.string.scheduling_past_time_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSelectedTime(String hours, String minutes, int selectedDay) {
        // The index is turned back into its label, so it must lie within the array's length.
        String amPm = getResources().getStringArray(R.array.time_picker_pm_am)[selectedDay];
        ((TextView) findViewById(R.id.tvSelectedTime)).setText(getString(R.string.scheduling_selected_time, hours, minutes, amPm));
    }

    @Override
    public void onClose() {
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent create(Context context, WorkoutViewModel workoutViewModel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
            Intent intent = new Intent(context, SchedulingActivity.class);
            // The workout travels as a parcelable under the key that onCreate reads and requires.
            intent.putExtra(WORKOUT_VIEW_MODEL, workoutViewModel);
            return intent;
        }
    }
}
