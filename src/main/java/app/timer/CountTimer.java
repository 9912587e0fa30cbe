/*
 * Contract for a workout stopwatch: start, pause and stop, plus readers for the time value and the
 * formatted duration, start and finish strings.
 */
package app.timer;

public interface CountTimer {

    void start();

    void pause();

    void stop();

    long getTime();

    String getDuration();

    String getStartedAt();

    String getFinishedAt();
}
