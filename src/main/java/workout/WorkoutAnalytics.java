package workout;

import analytics.Analytics;

import app.analytics.events2.PauseResultTapEvent;

/**
 * Logs the pause result taps as PauseResultTapEvent, tagged "continue", "quit" or "restart".
 */
public final class WorkoutAnalytics
{
    private final Analytics analytics;
    
    public WorkoutAnalytics(final Analytics analytics) {
        this.analytics = analytics;
    }
    
    /**
     * rawSeconds is sent as a decimal string, for example 75 becomes "75", and is not converted to
     * minutes.
     */
    public final void logContinue(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("continue", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }
    
    /**
     * Uses the same fields as logContinue, with the "quit" label.
     */
    public final void logQuit(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("quit", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }
    
    /**
     * Uses the same fields as logContinue, with the "restart" label.
     */
    public final void logRestart(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("restart", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }
}
