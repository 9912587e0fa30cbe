/*
 * Gives an ExercisesActivity its presenter by writing the activity's public presenter field
 * directly.
 */
package exercises;

import com.jalvivo.bettermen.presentation.view.exercises.ExercisesActivity;

public final class ExercisesPresenterInjector {

    public static void injectPresenter(ExercisesActivity activity, ExercisesPresenter presenter) {
        activity.presenter = presenter;
    }
}
