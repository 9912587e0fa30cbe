package app.workout.active;

/**
 * Callbacks for a timer starting and running out.
 */
public interface TimerListener {
    void onTimerStarted();
    void onTimerExpired();
}
