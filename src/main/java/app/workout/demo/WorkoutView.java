package app.workout.demo;

import app.workout2.Workout;

/**
 * The demo finish screen driven by FinishDemoWorkoutPresenter.
 */
public interface WorkoutView {

    void showDemoFinished();

    void showWorkout(Workout workout);
}
