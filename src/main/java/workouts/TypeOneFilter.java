/*
 * Predicate that WorkoutsHelper.countActiveWorkouts uses as a sequence filter; it holds no state,
 * so one shared INSTANCE serves every call.
 */
package workouts;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.workout2.Workout;

// Matches workouts whose status is 1.
final class TypeOneFilter extends Lambda<Boolean> implements Function1<Workout, Boolean> {
    public static final TypeOneFilter INSTANCE = new TypeOneFilter();

    @Override
    public final Boolean invoke(Workout it) {
        // A null workout throws here before its status is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getStatus() == 1;
    }

    TypeOneFilter() {
        super(1);
    }
}
