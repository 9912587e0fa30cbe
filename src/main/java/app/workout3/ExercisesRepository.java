package app.workout3;

import app.workout.ExerciseEntity;

import io.reactivex.x_2;

import java.util.List;

/** Repository abstraction used to fetch exercises for a specific workout. */
public interface ExercisesRepository {
    /**
     * Loads the exercises of the workout identified by the request's workoutId.
     */
    x_2<List<ExerciseEntity>> fetchExercises(ExercisesRequest exercisesRequest);
}
