/*
 * Declares the exercise store: a query for one workout's exercises as an RxJava Single, plus
 * blocking writes that clear the table and refill it.
 */
package app.workout4;

import io.reactivex.Single;

import java.util.List;

import app.workout.ExerciseEntity;

public abstract class ExerciseDao {

    public abstract Single<List<ExerciseEntity>> getByWorkoutId(long workoutId);

    public abstract void deleteAll();

    public abstract void insertAll(List<ExerciseEntity> exerciseList);

    // Clears the table, then stores the given list.
    public void replaceAll(List<ExerciseEntity> exerciseList) {
        deleteAll();
        insertAll(exerciseList);
    }
}
