/*
 * Builds the workout_start_tap event in the programs group, raised from the workouts_list screen
 * with program and workout strings. Its parameters match the exercises_show_tap event apart from
 * the event name. Equality and hashing use the two fields only.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutStartTapEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;

    public WorkoutStartTapEvent(String program, String workout) {
        // The map is built from the raw arguments before the null checks, because the super call
        // must come first.
        super("programs", "workout_start_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program), TuplesKt.to("workout", workout)));
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        this.program = program;
        this.workout = workout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutStartTapEvent)) return false;
        WorkoutStartTapEvent workoutStartTapEvent = (WorkoutStartTapEvent) other;
        if (!Intrinsics.areEqual(this.program, workoutStartTapEvent.program)) return false;
        if (!Intrinsics.areEqual(this.workout, workoutStartTapEvent.workout)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: program "a" (hash 97) and workout "b" (hash 98) give 3105.
        return (this.program.hashCode() * 31) + this.workout.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutStartTapEvent(program=" + this.program + ", workout=" + this.workout + ")";
    }
}
