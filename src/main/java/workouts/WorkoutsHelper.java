/*
 * Stateless queries over a workout list, where status 1 marks an active workout and status 2 a
 * demo workout. WorkoutsPresenter and WorkoutsPagerAdapter use them to count active workouts,
 * detect the demo, locate a workout by id and pick the first active id. None of the methods change
 * the list.
 */
package workouts;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import timber.log.Timber;

import app.workout2.Workout;

public final class WorkoutsHelper {

    /**
     * Stops at the first status-2 workout; an empty list gives false.
     */
    public final boolean hasDemoWorkout(List<Workout> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator it = CollectionsKt.asSequence(list).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((Workout) next).getStatus() == 2) {
                obj = next;
                break;
            }
        }
        return ((Workout) obj) != null;
    }

    /**
     * Scans every index and keeps the last one whose id matches, or -1 when none does, then shifts
     * the result down by one when the list holds a demo workout. Example: [demo id 5, active id 7]
     * with id 7 gives index 1, returned as 0; an unknown id in the same list gives -2. The debug
     * log runs only on the no-demo path.
     */
    public final int getWorkoutPosition(List<Workout> list, long j) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator it = CollectionsKt.getIndices(list).iterator();
        Object obj = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (list.get(((Number) next).intValue()).getId() == j) {
                obj = next;
            }
        }
        Integer num = (Integer) obj;
        int intValue = num != null ? num.intValue() : -1;
        if (hasDemoWorkout(list)) {
            return intValue - 1;
        }
        Timber.Forest.d("Final position: %d", Integer.valueOf(intValue));
        return intValue;
    }

    /**
     * Counts only status-1 workouts through TypeOneFilter; status-2 workouts and any other status
     * are not counted.
     */
    public final int countActiveWorkouts(List<Workout> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return SequencesKt.count(SequencesKt.filter(CollectionsKt.asSequence(list), TypeOneFilter.INSTANCE));
    }

    // Last index of the workout with the given id, or -1 if there is none.
    public final int findLastIndexOfId(List<Workout> list, long j) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator it = CollectionsKt.getIndices(list).iterator();
        Object obj = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (list.get(((Number) next).intValue()).getId() == j) {
                obj = next;
            }
        }
        Integer num = (Integer) obj;
        if (num != null) {
            return num.intValue();
        }
        return -1;
    }

    /**
     * Returns the id of the first workout with status 1 in list order, or 0 when there is none.
     */
    public final long getFirstActiveWorkoutId(List<Workout> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator<Workout> it = list.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Workout) next).getStatus() == 1) {
                break;
            }
        }
        Workout workout = (Workout) next;
        return workout != null ? workout.getId() : 0L;
    }
}
