/*
 * Records a tap that opens the info for an exercise during a workout, keyed by program, workout
 * and exercise. The static helper validates all three before super() gets "workout_info_tap" and
 * the four-entry map with screen_name "workout". The stored strings then define equality, the hash
 * and the printed form.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutInfoTapEvent extends AnalyticsEvent {
    private final String program;
    private final String workout;
    private final String exercise;

    public WorkoutInfoTapEvent(String program, String workout, String exercise) {
        super("programs", "workout_info_tap", checked(program, workout, exercise));
        this.program = program;
        this.workout = workout;
        this.exercise = exercise;
    }

    // Checks the arguments and builds the event parameters, since nothing may run before super().
    private static Map<String, Object> checked(String program, String workout, String exercise) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(workout, "workout");
        // If this check throws, the superclass constructor is never entered.
        Intrinsics.checkNotNullParameter(exercise, "exercise");

        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("screen_name", "workout"), TuplesKt.to("program", program), TuplesKt.to("workout", workout), TuplesKt.to("exercise", exercise));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A WorkoutInfoCloseTapEvent with identical values is a different class, so it fails this
        // test and is never equal to this event.
        if (!(o instanceof WorkoutInfoTapEvent)) {
            return false;
        }
        WorkoutInfoTapEvent other = (WorkoutInfoTapEvent) o;
        if (!Intrinsics.areEqual(program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(workout, other.workout)) {
            return false;
        }
        if (!Intrinsics.areEqual(exercise, other.exercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the three strings in declaration order, and any one of them differing
        // usually changes the result.
        return (program.hashCode() * 31 + workout.hashCode()) * 31 + exercise.hashCode();
    }

    @Override
    public String toString() {
        // The output has the form WorkoutInfoTapEvent(program=p, workout=w, exercise=e).
        return "WorkoutInfoTapEvent(program=" + program + ", workout=" + workout + ", exercise=" + exercise + ")";
    }
}
