package app.workout.request;

import app.workout.WorkoutEntity;

import io.reactivex.x_2;

import java.util.List;

/**
 * Source of workouts, either a program's list or a single workout by id.
 */
public interface WorkoutRepository {
    x_2<List<WorkoutEntity>> loadWorkouts(InternalWorkoutRequest request);

    x_2<WorkoutEntity> loadWorkout(SingleWorkoutRequest request);
}
