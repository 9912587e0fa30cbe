package currentworkout;

import workout.WorkoutViewModel;

/**
 * Callbacks from CurrentWorkoutPresenter to the workout card, each called only while a view is
 * bound.
 */
public interface CurrentWorkoutView {
    void openSubscription();

    void openCountdown(WorkoutViewModel workoutViewModel);

    void openExercises(WorkoutViewModel workoutViewModel);

    /**
     * subtitle, difficulty, title and duration ("HH:mm:ss"); locked shows the card disabled,
     * finished shows the completed mark; color tints the icons.
     */
    void showWorkoutDetails(String subtitle, String difficulty, String title, String duration, boolean locked, boolean finished, int color);

    void refreshWorkout();

    /**
     * The workout was finished: the card plays its completion and then has WorkoutsActivity
     * refresh its workouts from this one.
     */
    void onCountdownFinished(long workoutId);

    void clearViews();
}
