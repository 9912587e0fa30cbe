package workouts;

import vm.Function1;

import wm.Intrinsics;
import wm.Lambda;

import app.workout2.Workout;

// Matches workouts whose status is 1.
final class TypeOneFilter extends Lambda<Boolean> implements Function1<Workout, Boolean> {
    /**
     * Shared stateless instance, so callers never need a new one.
     */
    public static final TypeOneFilter INSTANCE = new TypeOneFilter();

    @Override
    public final Boolean invoke(Workout it) {
        Intrinsics.g(it, "it");
        return it.getStatus() == 1;
    }

    TypeOneFilter() {
        // The arity of 1 matches the single Workout argument of invoke.
        super(1);
    }
}
