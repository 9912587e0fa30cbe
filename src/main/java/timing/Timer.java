package timing;

/**
 * Measures how long a tagged piece of work takes: startTiming marks the start, stopTiming records
 * the time spent since then.
 */
public interface Timer {

    void startTiming(String tag);

    void stopTiming(String tag);
}
