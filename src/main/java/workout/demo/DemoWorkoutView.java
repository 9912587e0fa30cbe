/*
 * Callbacks that DemoWorkoutPresenter uses to drive the demo workout card, implemented by
 * DemoWorkoutFragment.
 */
package workout.demo;

import workout.WorkoutViewModel;

public interface DemoWorkoutView {
    void showWorkoutInfo(String workoutTitle, String workoutDescription, boolean isFinished, int position);

    void finishWorkout(long workoutId);

    void openDemoWorkout(WorkoutViewModel workoutViewModel);

    void navigateToList();
}
