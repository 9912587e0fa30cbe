/*
 * Declares the screen callbacks ActiveWorkoutPresenter uses to show workouts, exercises, rest,
 * progress, the finish state and the summary.
 */
package app.workout.active;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ProgressView;

import app.workout2.Exercise;

import workout.WorkoutViewModel;

public interface ActiveWorkoutView extends ProgressView {

    void showWorkout(@NonNull WorkoutViewModel workoutViewModel);

    /**
     * position is the exercise's index in the loaded list, and nextExercise is null for the last
     * entry.
     */
    void showExercise(final Exercise exercise, @Nullable Exercise nextExercise, int position,
                      int exerciseCount, int workoutColor, @NonNull String programTitle, @NonNull String workoutTitle);

    void showExerciseResult(final Exercise exercise, @Nullable Exercise nextExercise, int position,
                            int exerciseCount, int workoutColor, @NonNull String programTitle, @NonNull String workoutTitle);

    /**
     * pauseWorkout and updateWorkoutTimer pass raw timer milliseconds here.
     */
    void updateWorkoutProgress(@NonNull WorkoutViewModel workoutViewModel, String exerciseTitle, long timeMs);

    /**
     * Shown between exercises when the current exercise has a rest duration above zero.
     */
    void showNextExerciseProgress(Exercise currentExercise, Exercise nextExercise, int workoutColor);

    void showWorkoutFinished();

    void showWorkoutId(long workoutId);

    void showWorkoutSummary(WorkoutViewModel workoutData);

}
