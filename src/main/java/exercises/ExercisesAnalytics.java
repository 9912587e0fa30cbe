/*
 * Turns exercise-screen actions into analytics events and hands each one to Analytics.logEvent2,
 * so each is sent only while analytics is enabled. Each method null-checks its strings, builds one
 * event object and sends it; nothing is kept between calls.
 */
package exercises;

import analytics.Analytics;
import app.analytics.events2.ExerciseSelectTapEvent;
import app.analytics.events2.ExercisesListCloseTapEvent;
import app.analytics.events2.ExercisesListViewEvent;
import app.analytics.events2.WorkoutStartTapExercisesListEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesAnalytics {
    private final Analytics analytics;

    public ExercisesAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void logExerciseOpened(String programName, String workoutName, String exerciseName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        Intrinsics.checkNotNullParameter(exerciseName, "exerciseName");
        this.analytics.logEvent2(new ExerciseSelectTapEvent(programName, workoutName, exerciseName));
    }

    /**
     * Takes workoutName first but builds the event with programName first; the event sent is
     * ExercisesListCloseTapEvent.
     */
    public final void logWorkoutStarted(String workoutName, String programName) {
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        Intrinsics.checkNotNullParameter(programName, "programName");
        this.analytics.logEvent2(new ExercisesListCloseTapEvent(programName, workoutName));
    }

    /**
     * Sends ExercisesListViewEvent, with the same swap of argument order into the event.
     */
    public final void logWorkoutSkipped(String workoutName, String programName) {
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        Intrinsics.checkNotNullParameter(programName, "programName");
        this.analytics.logEvent2(new ExercisesListViewEvent(programName, workoutName));
    }

    /**
     * Sends WorkoutStartTapExercisesListEvent; ExercisesPresenter calls this when a subscription
     * check reports Purchased.
     */
    public final void logWorkoutFinished(String workoutName, String programName) {
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        Intrinsics.checkNotNullParameter(programName, "programName");
        this.analytics.logEvent2(new WorkoutStartTapExercisesListEvent(programName, workoutName));
    }
}
