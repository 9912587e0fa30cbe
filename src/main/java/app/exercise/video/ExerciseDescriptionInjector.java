/*
 * Static setters that assign the dialog's injected player, data source factory and presenter
 * fields directly. The dialog's getters throw until the matching field has been set.
 */
package app.exercise.video;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExerciseDescriptionInjector {

    public static void injectDataSourceFactory(ExerciseDescriptionDialog dialog, DataSource.Factory dataSourceFactory) {
        dialog.dataSourceFactory = dataSourceFactory;
    }

    public static void injectPlayer(ExerciseDescriptionDialog dialog, ExoPlayer player) {
        dialog.player = player;
    }

    public static void injectPresenter(ExerciseDescriptionDialog dialog, ExerciseDescriptionPresenter presenter) {
        dialog.presenter = presenter;
    }
}
