/*
 * Sets an activity's presenter field directly, so code outside the activity can inject it.
 */
package app.workout.active;

import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity;

public final class ActiveWorkoutBinder {

    public static void attachPresenter(final ActiveWorkoutActivity activity, final ActiveWorkoutPresenter presenter) {
        activity.presenter = presenter;

    }
}
