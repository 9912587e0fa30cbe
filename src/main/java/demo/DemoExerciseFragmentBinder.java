/*
 * Static setters that assign the fragment's dependency fields directly from outside the fragment;
 * until each runs, the matching fragment getter throws.
 */
package demo;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DemoExerciseFragmentBinder {
    public static void setDataSourceFactory(DemoExerciseFragment demoExerciseFragment, DataSource.Factory dataSourceFactory) {
        demoExerciseFragment.dataSourceFactory = dataSourceFactory;
    }

    public static void setPlayer(DemoExerciseFragment demoExerciseFragment, ExoPlayer player) {
        demoExerciseFragment.player = player;
    }

    public static void setPresenter(DemoExerciseFragment demoExerciseFragment, DemoExercisePresenter demoExercisePresenter) {
        demoExerciseFragment.presenter = demoExercisePresenter;
    }
}
