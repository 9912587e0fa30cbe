package app.workout.active;

/**
 * Callbacks for a timer starting and running out.
 */
public interface TimerListener {
    void onTimerStarted();
    void onTimerExpired();

    /**
     * The exercise countdown's names: a tick in its last three seconds, and its end.
     */
    default void onTimerEnding() {
        onTimerStarted();
    }

    default void onTimerFinished() {
        onTimerExpired();
    }
}
