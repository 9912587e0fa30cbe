package app.jalbenix;

import app.exercise.ExerciseVM;
import app.workout2.Exercise;

/**
 * The exercise timer screen driven by ExercisePresenter.
 */
public interface ExerciseView {

    void showExerciseColor(int color);

    void showExerciseTime(String exerciseTitle);

    /**
     * The exercise shown is the last one: the next button finishes the workout.
     */
    void showCurrentExercise(Exercise currentExercise);

    void showNextExercise(String nextExerciseTitle);

    void setRepeatsMode(boolean visible);

    void showRepeats(int count);

    /**
     * Sets the time the countdown starts from.
     */
    void showElapsedTime(long millis);

    void showTimer();

    void showCompleted();

    void showStartLoading();

    void showVideoUrl(String videoUri);

    void showProgress(int currentIndex, int total);

    void showExerciseInfo(ExerciseVM exerciseVM);
}
