/*
 * Holds the state of the workout scheduling screen and, on confirmation, turns it into a
 * WorkoutScheduleRequest. The view attaches, then setWorkout, setDayOffset and setSelectedTime are
 * fed in by the screen. confirmSchedule combines these into a planned Calendar, logs the time
 * change, and then either shows a past-time error or runs ScheduleNextWorkoutUseCase and closes
 * the view. Every call to the view is skipped while no view is bound.
 */
package scheduling;

import app.base.BasePresenter;
import model.WorkoutScheduleRequest;
import app.rx.observer.LoggingCompletableObserver;
import usecase.ScheduleNextWorkoutUseCase;
import app.common.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import workout.WorkoutViewModel;

import java.util.Calendar;

public final class SchedulingPresenter extends BasePresenter<SchedulingView> {
	private final ScheduleNextWorkoutUseCase scheduleNextWorkoutUseCase;
	private final SchedulingAnalytics schedulingAnalytics;
	/**
	 * Captured once at construction, so "now" in confirmSchedule is the moment the presenter was
	 * built, not the moment the user confirms.
	 */
	private final Calendar currentTime;
	private final Calendar plannedTime;
	/**
	 * A value of -1 makes confirmSchedule close without scheduling; any other value is added to
	 * today's day of the year.
	 */
	private int dayOffset;
	private int selectedDay;
	private String hours;
	private String minutes;
	/**
	 * Stays null until setWorkout runs; confirmSchedule throws if it reaches the scheduling branch
	 * while this is still null.
	 */
	private WorkoutViewModel workoutViewModel;

	public SchedulingPresenter(final ScheduleNextWorkoutUseCase scheduleNextWorkoutUseCase,
														 final SchedulingAnalytics schedulingAnalytics) {
		super();
		Intrinsics.checkNotNullParameter(scheduleNextWorkoutUseCase, "scheduleNextWorkoutUseCase");
		Intrinsics.checkNotNullParameter(schedulingAnalytics, "schedulingAnalytics");
		this.scheduleNextWorkoutUseCase = scheduleNextWorkoutUseCase;
		this.schedulingAnalytics = schedulingAnalytics;
		this.currentTime = Calendar.getInstance();
		this.plannedTime = Calendar.getInstance();
		// Defaults the screen shows until setSelectedTime replaces them.
		this.hours = "07";
		this.minutes = "00";
	}

	public void attachView(final SchedulingView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.bindView(view);
		// Pushes the current selection to the new view, so a view that attaches again gets the
		// last values and not the "07"/"00" defaults.
		view.showSelectedTime(this.hours, this.minutes, this.selectedDay);
	}

	public final int getSelectedDay() {
		return this.selectedDay;
	}

	public final String getHours() {
		return this.hours;
	}

	public final String getMinutes() {
		return this.minutes;
	}

	public final void close() {
		closeView();
	}

	public final void confirmSchedule() {
		// Skips analytics and validation entirely; the screen just closes.
		if (this.dayOffset == -1) {
			closeView();
			return;
		}
		// Field 6 is Calendar.DAY_OF_YEAR. For example, day 100 with offset 2 gives day 102; a
		// lenient Calendar carries values past the year's end into the next year.
		this.plannedTime.set(6, this.currentTime.get(6) + this.dayOffset);
		// Only the hour and minute of this result are used; its date part is thrown away, because
		// the day comes from dayOffset.
		final long timeInMillis = DateUtils.instance.timeToMillis(this.hours, this.minutes, this.selectedDay);
		final Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(timeInMillis);
		// Fields 11 and 12 are HOUR_OF_DAY and MINUTE; seconds and milliseconds stay as they were
		// when the presenter was built.
		final int value = instance.get(11);
		final int value2 = instance.get(12);
		this.plannedTime.set(11, value);
		this.plannedTime.set(12, value2);
		this.schedulingAnalytics.trackTimeChange(String.format("%s:%s", value, value2));
		final Timber.Forest broadcaster = Timber.Forest;
		broadcaster.d("current time =  %s", this.currentTime.getTime().toString());
		broadcaster.d("planned time =  %s", this.plannedTime.getTime().toString());
		// A planned time earlier than the construction-time snapshot keeps the screen open with an
		// error, so the user can pick again.
		if (this.plannedTime.compareTo(this.currentTime) < 0) {
			final SchedulingView view = (SchedulingView) this.getView();
			if (view != null) {
				view.showPastTimeError();
			}
		} else {
			final WorkoutViewModel workout = this.workoutViewModel;
			Intrinsics.checkNotNull(workout);
			this.scheduleNextWorkoutUseCase.setRequest(new WorkoutScheduleRequest(workout.getWorkoutId(), this.plannedTime.getTimeInMillis()));
			// The request is set on the use case before execute, so execute sends this workout and
			// time; LoggingCompletableObserver receives the result, and the view closes without
			// waiting for it.
			this.scheduleNextWorkoutUseCase.execute(new LoggingCompletableObserver());
			this.closeView();
		}
	}

	private void closeView() {
		final SchedulingView view = this.getView();
		if (view != null) {
			view.onClose();
		}
	}

	/**
	 * Only logs the cancel event; closing is left to close().
	 */
	public final void onCancel() {
		this.schedulingAnalytics.trackCancel();
	}

	public final void setDayOffset(final int dayOffset) {
		this.dayOffset = dayOffset;
	}

	public final void setSelectedTime(final String hours, final String minutes, final int selectedDay) {
		Intrinsics.checkNotNullParameter(hours, "hours");
		Intrinsics.checkNotNullParameter(minutes, "minutes");
		this.hours = hours;
		this.minutes = minutes;
		this.selectedDay = selectedDay;
	}

	/**
	 * The duration is shown only if a view is already bound; attachView does not show it again.
	 */
	public final void setWorkout(final WorkoutViewModel workoutViewModel) {
		Intrinsics.checkNotNullParameter(workoutViewModel, "workoutViewModel");
		this.workoutViewModel = workoutViewModel;
		final SchedulingView view = (SchedulingView) this.getView();
		if (view != null) {
			view.showDuration(workoutViewModel.getDuration());
		}
	}
}
