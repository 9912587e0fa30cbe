/*
 * Sends exercise dialog analytics. Each method wraps the program, workout and exercise names in an
 * event object and passes it to Analytics.logEvent2.
 */
package app.exercise.video;

import analytics.Analytics;

import app.analytics.events2.ExerciseCloseTapEvent;
import app.analytics.events2.ExerciseViewEvent;

public final class ExerciseAnalyticsTracker {

    private final Analytics analytics;

    /**
     * The Analytics instance comes from the caller, and both logging methods share it.
     */
    public ExerciseAnalyticsTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public final void logExerciseOpened(String programName, String workoutName, String exerciseName) {
        analytics.logEvent2(new ExerciseCloseTapEvent(programName, workoutName, exerciseName));
    }

    public final void logExerciseClosed(String programName, String workoutName, String exerciseName) {
        analytics.logEvent2(new ExerciseViewEvent(programName, workoutName, exerciseName));
    }
}
