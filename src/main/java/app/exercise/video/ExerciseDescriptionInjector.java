package app.exercise.video;

import ce.v_2;

import sf.l_2;

/**
 * Assigns the dialog's injected fields directly. Each call overwrites any earlier value without a
 * null check.
 */
public final class ExerciseDescriptionInjector {

    public static void injectDataSourceFactory(ExerciseDescriptionDialog dialog, l_2.a_2 dataSourceFactory) {
        dialog.dataSourceFactory = dataSourceFactory;
    }

    public static void injectPlayer(ExerciseDescriptionDialog dialog, v_2 player) {
        dialog.player = player;
    }

    public static void injectPresenter(ExerciseDescriptionDialog dialog, ExerciseDescriptionPresenter presenter) {
        dialog.presenter = presenter;
    }
}
