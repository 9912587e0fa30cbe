/*
 * Logs a skip tap during a workout, with program, workout, the exercise being skipped and the
 * elapsed-time string. All four are validated in order, then sent with screen_name "workout" as
 * "workout_skip_tap" under "programs". The values are kept as fields, and every one of them takes
 * part in equality, hashing and the text form, so skips at different times are unequal.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSkipTapEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;
    private final String exercise;
    /**
     * The elapsed time is kept as a string exactly as received. No numeric meaning is enforced
     * here.
     */
    private final String timeFromStart;

    public WorkoutSkipTapEvent(String program, String workout, String exercise, String timeFromStart) {
        super("programs", "workout_skip_tap", checked(program, workout, exercise, timeFromStart));
        this.program = program;
        this.workout = workout;
        this.exercise = exercise;
        this.timeFromStart = timeFromStart;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program, String workout, String exercise, String timeFromStart) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        // Because these checks run inside the super() argument, a null anywhere throws before the
        // event exists.
        Intrinsics.checkNotNullParameter(timeFromStart, "timeFromStart");

        // The map has five entries. Only screen_name is fixed, and timeFromStart is renamed to
        // "time_from_start".
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "workout"), TuplesKt.to("program", program), TuplesKt.to("workout", workout), TuplesKt.to("exercise", exercise), TuplesKt.to("time_from_start", timeFromStart));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkoutSkipTapEvent)) {
            return false;
        }
        WorkoutSkipTapEvent other = (WorkoutSkipTapEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(workout, other.workout)) {
            return false;
        }
        if (!Intrinsics.areEqual(exercise, other.exercise)) {
            return false;
        }
        if (!Intrinsics.areEqual(timeFromStart, other.timeFromStart)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For "a", "b", "c" and "d" the steps are 3105, then 96354, then 96354*31+100 = 2987074.
        return ((program.hashCode() * 31 + workout.hashCode()) * 31 + exercise.hashCode()) * 31 + timeFromStart.hashCode();
    }

    @Override
    public String toString() {
        return "WorkoutSkipTapEvent(program=" + program + ", workout=" + workout + ", exercise=" + exercise + ", timeFromStart=" + timeFromStart + ")";
    }
}
