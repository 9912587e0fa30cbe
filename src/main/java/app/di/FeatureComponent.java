/*
 * Child scope for exercise and demo-exercise screens, reached through
 * ActivityInjector.getFeatureComponent with a PlayerModule. The inject defaults only forward to
 * the named methods, and getDataComponent hands out a PlaybackEngine.
 */
package app.di;

import app.jalbenix.ExerciseFragment;
import app.exercise.video.ExerciseDescriptionDialog;
import demo.DemoExerciseFragment;
import sylaRo.PlaybackEngine;

public interface FeatureComponent {

    void injectHelper(final ExerciseDescriptionDialog exerciseDescriptionDialog);

    void inject(final ExerciseFragment exerciseFragment);

    void injectDelegate(final DemoExerciseFragment demoExerciseFragment);

    PlaybackEngine getDataComponent();

    default void inject(final ExerciseDescriptionDialog exerciseDescriptionDialog) {
        injectHelper(exerciseDescriptionDialog);
    }

    default void inject(final DemoExerciseFragment demoExerciseFragment) {
        injectDelegate(demoExerciseFragment);
    }
}
