/*
 * Read contract for workout storage: a list query driven by an InternalWorkoutRequest and a
 * single-workout query by request, both returned as Rx Singles.
 */
package data.local;

import app.workout.WorkoutEntity;

import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;

import io.reactivex.Single;

import java.util.List;

public interface LocalStore {
   Single<List<WorkoutEntity>> loadItems(InternalWorkoutRequest request);

   Single<WorkoutEntity> loadItem(SingleWorkoutRequest request);
}
