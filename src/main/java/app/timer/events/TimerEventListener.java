/*
 * Callbacks for timer events: start, stop, and a list of completed durations once they are saved.
 */
package app.timer.events;

import java.util.List;

public interface TimerEventListener {

    void onTimesSaved(List<Long> completeDurations);

    void onStarted();

    void onStopped();
}
