package app.workout4;

import app.workout.WorkoutEntity;

import io.reactivex.Single;

import java.util.List;

public abstract class WorkoutDao {

    public abstract Single<List<WorkoutEntity>> getByProgramId(long programId);

    public abstract Single<WorkoutEntity> getById(long workoutId);

    public abstract Single<List<WorkoutEntity>> getWorkoutList(long id);

    /**
     * Unlike the other queries, this returns a plain long, so it blocks the calling thread instead
     * of deferring to a Single.
     */
    public abstract long getProgramId(long workoutId);

    public abstract void deleteAll();

    public abstract void insertAll(List<WorkoutEntity> workoutList);

    // Clears the table, then stores the given list.
    public void replaceAll(List<WorkoutEntity> workoutList) {
        deleteAll();
        insertAll(workoutList);
    }

    // The names the stores call: every workout of a program, the demo one too.
    public Single<List<WorkoutEntity>> getWorkoutsIncludingDemo(long programId) {
        return getByProgramId(programId);
    }

    // The workouts of a program without the demo one (status 2).
    public Single<List<WorkoutEntity>> getWorkouts(long programId) {
        return getWorkoutList(programId);
    }

    public Single<WorkoutEntity> getWorkout(long workoutId) {
        return getById(workoutId);
    }
}
