/*
 * Builds the quit_feedback_tap event of the programs group for the quit_workout screen. It holds
 * the same five string fields as the pause result event, which are result, program, workout,
 * exercise and time_from_start, but under its own event name. The constructor builds the parameter
 * map and then rejects nulls. Equality and hashing compare all five fields in declaration order.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuitFeedbackTapEvent extends AnalyticsEvent {
    private final String result;
    private final String program;
    private final String workout;
    private final String exercise;
    private final String timeFromStart;

    public QuitFeedbackTapEvent(String result, String program, String workout, String exercise, String timeFromStart) {
        // The map keys are snake_case, while the fields are camelCase. The map is built from the
        // raw arguments before the null checks run.
        super("programs", "quit_feedback_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "quit_workout"), TuplesKt.to("result", result), TuplesKt.to("program", program), TuplesKt.to("workout", workout), TuplesKt.to("exercise", exercise), TuplesKt.to("time_from_start", timeFromStart)));
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        Intrinsics.checkNotNullParameter(timeFromStart, "timeFromStart");
        this.result = result;
        this.program = program;
        this.workout = workout;
        this.exercise = exercise;
        this.timeFromStart = timeFromStart;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuitFeedbackTapEvent)) return false;
        QuitFeedbackTapEvent quitFeedbackTapEvent = (QuitFeedbackTapEvent) other;
        if (!Intrinsics.areEqual(this.result, quitFeedbackTapEvent.result)) return false;
        if (!Intrinsics.areEqual(this.program, quitFeedbackTapEvent.program)) return false;
        if (!Intrinsics.areEqual(this.workout, quitFeedbackTapEvent.workout)) return false;
        if (!Intrinsics.areEqual(this.exercise, quitFeedbackTapEvent.exercise)) return false;
        if (!Intrinsics.areEqual(this.timeFromStart, quitFeedbackTapEvent.timeFromStart)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses a polynomial hash with base 31 that wraps on overflow. For the strings "a" to "e"
        // in field order, the steps give 3105, 96354, 2987074 and then 92599395.
        return (((((((this.result.hashCode() * 31) + this.program.hashCode()) * 31) + this.workout.hashCode()) * 31) + this.exercise.hashCode()) * 31) + this.timeFromStart.hashCode();
    }

    @Override
    public String toString() {
        return "QuitFeedbackTapEvent(result=" + this.result + ", program=" + this.program + ", workout=" + this.workout + ", exercise=" + this.exercise + ", timeFromStart=" + this.timeFromStart + ")";
    }
}
