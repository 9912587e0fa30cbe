/*
 * Flattens per-program progress into one list of FinishedWorkoutEntity, tagging each finished
 * workout with the id of the program it came from. Output keeps input order, program by program,
 * and an empty program list gives an empty list.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.progress.FinishedWorkoutModel;
import com.jalvivo.bettermen.data.network.response.progress.ProgramProgressModel;

import app.workout5.FinishedWorkoutEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FinishedWorkoutMapper {
    public final List<FinishedWorkoutEntity> toFinishedWorkouts(List<ProgramProgressModel> programs) {
        Intrinsics.checkNotNullParameter(programs, "programs");
        ArrayList<FinishedWorkoutEntity> allWorkouts = new ArrayList();
        for (ProgramProgressModel programProgress : programs) {
            List<FinishedWorkoutModel> workouts = programProgress.getWorkouts();
            // Presized to the workout count; collectionSizeOrDefault falls back to 10 only for
            // iterables that are not Collections.
            ArrayList workoutEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(workouts, 10));
            Iterator<FinishedWorkoutModel> workoutIterator = workouts.iterator();
            while (workoutIterator.hasNext()) {
                FinishedWorkoutModel workout = workoutIterator.next();
                // The program id comes from the enclosing ProgramProgressModel, not from the
                // workout model.
                workoutEntities.add(new FinishedWorkoutEntity(workout.getId(), programProgress.getProgramId(), workout.getWorkoutId(), workout.getRate(), workout.getDuration(), workout.getCreatedAt()));
            }
            allWorkouts.addAll(workoutEntities);
        }
        return allWorkouts;
    }
}
