/*
 * Records that the workout screen was opened for a program's workout. The helper null-checks both
 * names and builds the map with screen_name "workout", which is forwarded as
 * "workout_screen_view". The constructor then keeps program and workout for equals, hashCode and
 * toString.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutScreenViewEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;

    public WorkoutScreenViewEvent(String program, String workout) {
        super("programs", "workout_screen_view", checked(program, workout));
        this.program = program;
        this.workout = workout;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program, String workout) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");

        // The map's two variable entries are the two checked arguments, passed as given.
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "workout"), TuplesKt.to("program", program), TuplesKt.to("workout", workout));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkoutScreenViewEvent)) {
            return false;
        }
        WorkoutScreenViewEvent other = (WorkoutScreenViewEvent) o;
        // The comparison stops at the first field that differs, so workout is read only when the
        // programs match.
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(workout, other.workout)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is program*31 + workout. For example, "a" and "b" give 3105, while the
        // reversed pair gives 3135.
        return program.hashCode() * 31 + workout.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutScreenViewEvent(program=" + program + ", workout=" + workout + ")";
    }
}
