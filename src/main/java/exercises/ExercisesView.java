/*
 * The screen contract that ExercisesPresenter calls back into; on top of ProgressView it adds the
 * exercise list, premium or paywall state, workout name, workout-started and exercise-detail
 * display.
 */
package exercises;

import app.base.ProgressView;
import app.exercise.ExerciseVM;
import app.exercise.ExercisesContainer;

public interface ExercisesView extends ProgressView {
    void showExercises(ExercisesContainer exercisesContainer);

    void showPremiumContent();

    void showPaywall();

    void showWorkoutName(String workoutName);

    void showWorkoutStarted();

    void showExerciseDetails(ExerciseVM exercise);
}
