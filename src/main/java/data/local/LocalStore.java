package data.local;

import app.workout.WorkoutEntity;

import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;

import io.reactivex.x_2;

import java.util.List;

/**
 * Workout storage. List reads take an internal request and single reads take a single-workout
 * request.
 */
public interface LocalStore {
   x_2<List<WorkoutEntity>> loadItems(InternalWorkoutRequest request);

   x_2<WorkoutEntity> loadItem(SingleWorkoutRequest request);
}
