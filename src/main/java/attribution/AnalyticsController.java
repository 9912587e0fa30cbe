package attribution;

/**
 * Turns tracking on or off after the user's answer to the terms.
 */
public interface AnalyticsController {
    void enableTracking();

    void disableTracking();
}
