/*
 * Describes the exercises_show_tap analytics event in the programs group, raised from the
 * workouts_list screen, with the program and workout strings as its variable parameters. The
 * constructor builds the parameter map for AnalyticsEvent and then rejects nulls. Equality,
 * hashing and the text form depend only on the two fields.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExercisesShowTapEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;

    public ExercisesShowTapEvent(String program, String workout) {
        // The map is built from the raw arguments before the null checks below, because the super
        // call must come first.
        super("programs", "exercises_show_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "workouts_list"), TuplesKt.to("program", program), TuplesKt.to("workout", workout)));
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        this.program = program;
        this.workout = workout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExercisesShowTapEvent)) return false;
        ExercisesShowTapEvent exercisesShowTapEvent = (ExercisesShowTapEvent) other;
        if (!Intrinsics.areEqual(this.program, exercisesShowTapEvent.program)) return false;
        if (!Intrinsics.areEqual(this.workout, exercisesShowTapEvent.workout)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: program "a" (hash 97) and workout "b" (hash 98) give 97*31+98 = 3105.
        return (this.program.hashCode() * 31) + this.workout.hashCode();
    }

    @Override
    public String toString() {
        return "ExercisesShowTapEvent(program=" + this.program + ", workout=" + this.workout + ")";
    }
}
