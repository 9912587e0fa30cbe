/*
 * Loads workout entities, either a list for one program or a single workout by id.
 */
package app.workout.request;

import app.workout.WorkoutEntity;

import io.reactivex.Single;

import java.util.List;

public interface WorkoutRepository {
    Single<List<WorkoutEntity>> loadWorkouts(InternalWorkoutRequest request);

    Single<WorkoutEntity> loadWorkout(SingleWorkoutRequest request);
}
