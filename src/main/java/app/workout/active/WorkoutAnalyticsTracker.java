/*
 * Turns workout screen actions into analytics events, passing program, workout and exercise titles
 * plus elapsed time. Each method checks its string arguments for null through Kotlin's
 * checkNotNullParameter, which throws on null. It then logs exactly one event through logEvent2.
 * Elapsed time is turned into text with String.valueOf before it goes into the event.
 */
package app.workout.active;

import analytics.Analytics;

import androidx.annotation.NonNull;

import app.analytics.events2.QuitFeedbackTapEvent;
import app.analytics.events2.WorkoutPauseTapEvent;
import app.analytics.events2.WorkoutScreenViewEvent;
import app.analytics.events2.WorkoutSkipTapEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutAnalyticsTracker {
    private final Analytics analytics;

    public WorkoutAnalyticsTracker(@NonNull Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Logs a QuitFeedbackTapEvent built from the answer title, the program, workout and exercise
     * titles, and the seconds since start.
     */
    public final void trackExerciseAnswered(@NonNull String answer, @NonNull String programTitle, @NonNull String workoutTitle, @NonNull String currentExerciseTitle, long timeFromStart) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        Intrinsics.checkNotNullParameter(workoutTitle, "workoutTitle");
        Intrinsics.checkNotNullParameter(currentExerciseTitle, "currentExerciseTitle");
        this.analytics.logEvent2(new QuitFeedbackTapEvent(answer, programTitle, workoutTitle, currentExerciseTitle, String.valueOf(timeFromStart)));
    }

    /**
     * Logs a WorkoutSkipTapEvent; nextExercise passes the title of the exercise just finished.
     */
    public final void trackExerciseCompleted(@NonNull String programTitle, @NonNull String workoutTitle, @NonNull String currentExerciseTitle, long timeFromStart) {
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        Intrinsics.checkNotNullParameter(workoutTitle, "workoutTitle");
        Intrinsics.checkNotNullParameter(currentExerciseTitle, "currentExerciseTitle");
        this.analytics.logEvent2(new WorkoutSkipTapEvent(programTitle, workoutTitle, currentExerciseTitle, String.valueOf(timeFromStart)));
    }

    /**
     * Logs a WorkoutPauseTapEvent; exitWorkout calls this, passing an empty title when no exercise
     * is current.
     */
    public final void trackExerciseStarted(@NonNull String programTitle, @NonNull String workoutTitle, @NonNull String currentExerciseTitle, long timeFromStart) {
        Intrinsics.checkNotNullParameter(programTitle, "programTitle");
        Intrinsics.checkNotNullParameter(workoutTitle, "workoutTitle");
        Intrinsics.checkNotNullParameter(currentExerciseTitle, "currentExerciseTitle");
        this.analytics.logEvent2(new WorkoutPauseTapEvent(programTitle, workoutTitle, currentExerciseTitle, String.valueOf(timeFromStart)));
    }

    /**
     * Logs a WorkoutScreenViewEvent; loadExercises calls it after each successful load.
     */
    public final void trackWorkoutOpened(@NonNull String programName, @NonNull String workoutName) {
        Intrinsics.checkNotNullParameter(programName, "programName");
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        this.analytics.logEvent2(new WorkoutScreenViewEvent(programName, workoutName));
    }
}
