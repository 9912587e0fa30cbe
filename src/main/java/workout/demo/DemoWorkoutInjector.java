/*
 * Writes a presenter into a DemoWorkoutFragment's public field for injection.
 */
package workout.demo;

public final class DemoWorkoutInjector {
    public static void injectPresenter(DemoWorkoutFragment fragment, DemoWorkoutPresenter presenter) {
        fragment.presenter = presenter;
    }
}
