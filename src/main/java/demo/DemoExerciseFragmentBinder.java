package demo;

import ce.v_2;

import sf.l_2;

public final class DemoExerciseFragmentBinder {
    public static void setDataSourceFactory(DemoExerciseFragment demoExerciseFragment, l_2.a_2 dataSourceFactory) {
        demoExerciseFragment.dataSourceFactory = dataSourceFactory;
    }

    public static void setPlayer(DemoExerciseFragment demoExerciseFragment, v_2 player) {
        demoExerciseFragment.player = player;
    }

    public static void setPresenter(DemoExerciseFragment demoExerciseFragment, DemoExercisePresenter demoExercisePresenter) {
        demoExerciseFragment.presenter = demoExercisePresenter;
    }
}
