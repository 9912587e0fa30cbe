/*
 * Builds the pause_result_tap event of the programs group for the pause screen. It carries the
 * chosen result together with program, workout, exercise and time_from_start, all as strings. The
 * constructor fills the parameter map and then rejects any null argument. equals, hashCode and
 * toString use the five fields in the same order.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PauseResultTapEvent extends AnalyticsEvent {
    private final String result;
    private final String program;
    private final String workout;
    private final String exercise;
    private final String timeFromStart;

    public PauseResultTapEvent(String result, String program, String workout, String exercise, String timeFromStart) {
        // timeFromStart is already a string here, so the caller does any formatting of the elapsed
        // time. The map is built before the null checks below run.
        super("programs", "pause_result_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "pause"), TuplesKt.to("result", result), TuplesKt.to("program", program), TuplesKt.to("workout", workout), TuplesKt.to("exercise", exercise), TuplesKt.to("time_from_start", timeFromStart)));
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
        if (!(other instanceof PauseResultTapEvent)) return false;
        PauseResultTapEvent pauseResultTapEvent = (PauseResultTapEvent) other;
        if (!Intrinsics.areEqual(this.result, pauseResultTapEvent.result)) return false;
        if (!Intrinsics.areEqual(this.program, pauseResultTapEvent.program)) return false;
        if (!Intrinsics.areEqual(this.workout, pauseResultTapEvent.workout)) return false;
        if (!Intrinsics.areEqual(this.exercise, pauseResultTapEvent.exercise)) return false;
        if (!Intrinsics.areEqual(this.timeFromStart, pauseResultTapEvent.timeFromStart)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // int overflow. With the one-letter strings "a" to "e" in field order, the steps give
        // 3105, 96354, 2987074 and finally 92599395.
        return (((((((this.result.hashCode() * 31) + this.program.hashCode()) * 31) + this.workout.hashCode()) * 31) + this.exercise.hashCode()) * 31) + this.timeFromStart.hashCode();
    }

    @Override
    public String toString() {
        return "PauseResultTapEvent(result=" + this.result + ", program=" + this.program + ", workout=" + this.workout + ", exercise=" + this.exercise + ", timeFromStart=" + this.timeFromStart + ")";
    }
}
