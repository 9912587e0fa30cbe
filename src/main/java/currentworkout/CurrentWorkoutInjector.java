/*
 * Static setters that write the presenter and timer into CurrentWorkoutFragment's public fields,
 * which its getters otherwise report as uninitialized.
 */
package currentworkout;

import timing.Timer;

public final class CurrentWorkoutInjector {
    public static void setPresenter(CurrentWorkoutFragment currentWorkoutFragment, CurrentWorkoutPresenter currentWorkoutPresenter) {
        currentWorkoutFragment.presenter = currentWorkoutPresenter;
    }

    public static void setTimer(CurrentWorkoutFragment currentWorkoutFragment, Timer timer) {
        currentWorkoutFragment.timer = timer;
    }
}
