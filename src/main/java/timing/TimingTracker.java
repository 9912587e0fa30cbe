/*
 * Measures elapsed wall-clock milliseconds per string tag and reports each measurement to a
 * callback. The enabled flag is fixed at construction. When it is false, both start and stop
 * return at once and nothing is stored or reported.
 */
package timing;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TimingTracker implements Timer {
    private final HashMap<String, Long> startTimes;
    private final TimingCallback callback;
    private final boolean enabled;

    public TimingTracker(TimingCallback callback, boolean enabled) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.enabled = enabled;
        this.startTimes = new HashMap<>();
    }

    /**
     * Starts timing a specific tag if enabled
     */
    public final void startTiming(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!enabled) {
            return;
        }
        // Starting a tag that is already running overwrites its start time.
        startTimes.put(tag, System.currentTimeMillis());
    }

    /**
     * Stops timing a specific tag if enabled and records the result
     */
    public final void stopTiming(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!enabled) {
            return;
        }
        Long startTimeNullable = startTimes.get(tag);
        // Stopping a tag that was never started, or that was already stopped, does nothing.
        if (startTimeNullable == null) {
            return;
        }
        // Example: a start at 1000 ms and a stop at 1250 ms report 250 for the tag, after which
        // the entry is removed.
        long timeSpent = System.currentTimeMillis() - startTimeNullable;
        callback.onTimingRecorded(tag, timeSpent);
        startTimes.remove(tag);
    }

    /**
     * Callback interface for recording timing data
     */
    public interface TimingCallback {
        void onTimingRecorded(String tag, long timeSpentMs);
    }
}
