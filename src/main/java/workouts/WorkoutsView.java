/*
 * Screen callbacks that WorkoutsPresenter drives; highlightWorkout takes a 1-based workout number
 * and whether it equals the configured feedback position.
 */
package workouts;

import app.base.ProgressView;

import java.util.List;

import app.workout2.Workout;

public interface WorkoutsView extends ProgressView {
    void showMakeAppBetterDialog();

    void highlightWorkout(int position, boolean isFeedbackPosition);

    void setPaginationButtons(boolean enabled, boolean hasDemoWorkout, int activeWorkoutsCount);

    void showProgramDetails();

    void showStartDialog();

    void showWorkouts(List<Workout> list);
}
