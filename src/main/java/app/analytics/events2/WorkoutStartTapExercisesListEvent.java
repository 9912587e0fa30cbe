/*
 * Builds the workout_start_tap_exercises_list event in the programs group. It carries program and
 * workout strings like workout_start_tap, but its screen_name is exercises_list instead of
 * workouts_list. equals, hashCode and toString depend only on the two fields.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutStartTapExercisesListEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;

    public WorkoutStartTapExercisesListEvent(String program, String workout) {
        // The map is built from the raw arguments before the null checks below, because the super
        // call must come first.
        super("programs", "workout_start_tap_exercises_list", MapsKt.mapOf(TuplesKt.to("screen_name", "exercises_list"), TuplesKt.to("program", program), TuplesKt.to("workout", workout)));
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        this.program = program;
        this.workout = workout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkoutStartTapExercisesListEvent)) return false;
        WorkoutStartTapExercisesListEvent workoutStartTapExercisesListEvent = (WorkoutStartTapExercisesListEvent) other;
        if (!Intrinsics.areEqual(this.program, workoutStartTapExercisesListEvent.program)) return false;
        if (!Intrinsics.areEqual(this.workout, workoutStartTapExercisesListEvent.workout)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: program "a" (hash 97) and workout "b" (hash 98) give 97*31+98 = 3105.
        return (this.program.hashCode() * 31) + this.workout.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutStartTapExercisesListEvent(program=" + this.program + ", workout=" + this.workout + ")";
    }
}
