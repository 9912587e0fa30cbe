/*
 * Static setters that inject a WorkoutsActivity's dependencies by writing straight into its
 * fields, so each must run before the activity reads that field.
 */
package workouts;

import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import app.prefs.AppPreferences;

public final class WorkoutsActivityBinder {

    /**
     * Assigns the AppPreferences to the activity's preference field.
     */
    public static void setDialogController(WorkoutsActivity workoutsActivity, AppPreferences preferences) {
        workoutsActivity.preference = preferences;
    }

    public static void setPresenter(WorkoutsActivity workoutsActivity, WorkoutsPresenter presenter) {
        workoutsActivity.presenter = presenter;
    }

    public static void setWorkoutsHelper(WorkoutsActivity workoutsActivity, WorkoutsHelper workoutsHelper) {
        workoutsActivity.workoutsHelper = workoutsHelper;
    }
}
