package app.workout3;

import app.workout.ExerciseEntity;

import io.reactivex.Single;

import java.util.List;

/** Repository abstraction used to fetch exercises for a specific workout. */
public interface ExercisesRepository {
    /**
     * Loads the exercises of the workout identified by the request's workoutId.
     */
    Single<List<ExerciseEntity>> fetchExercises(ExercisesRequest exercisesRequest);
}
