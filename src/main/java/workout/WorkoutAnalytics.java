/*
 * Logs the pause screen's choice as a PauseResultTapEvent. The log methods take program title
 * first and fix the action string. The track methods take workout title first and reorder the
 * titles before delegating.
 */
package workout;

import analytics.Analytics;

import app.analytics.events2.PauseResultTapEvent;

public final class WorkoutAnalytics
{
    private final Analytics analytics;
    
    public WorkoutAnalytics(final Analytics analytics) {
        this.analytics = analytics;
    }
    
    /**
     * rawSeconds is sent as its decimal string, so 75 becomes "75". The titles pass through
     * unchanged, in the event order program, workout, exercise.
     */
    public final void logContinue(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("continue", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }
    
    public final void logQuit(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("quit", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }
    
    public final void logRestart(final String programTitle, final String workoutTitle, final String exerciseTitle, final long rawSeconds) {
        this.analytics.logEvent(new PauseResultTapEvent("restart", programTitle, workoutTitle, exerciseTitle, String.valueOf(rawSeconds)));
    }

    /**
     * The pause screen's names: closing it continues the workout, the survey is the quit path and
     * dismissing the survey leads to the restart choice. The workout title comes first here.
     */
    public final void trackPauseClosed(final String workoutTitle, final String programTitle, final String exerciseTitle, final long rawSeconds) {
        // Swaps the first two arguments so the event still receives program title before workout
        // title.
        logContinue(programTitle, workoutTitle, exerciseTitle, rawSeconds);
    }

    public final void trackSurveyOpened(final String workoutTitle, final String programTitle, final String exerciseTitle, final long rawSeconds) {
        logQuit(programTitle, workoutTitle, exerciseTitle, rawSeconds);
    }

    public final void trackSurveyDismissed(final String workoutTitle, final String programTitle, final String exerciseTitle, final long rawSeconds) {
        logRestart(programTitle, workoutTitle, exerciseTitle, rawSeconds);
    }
}
