package auth;

/**
 * Used to subscribe for facebook access token
 *
 */
public interface TokenTracker {

    /**
     * Registers the listener that receives access token changes.
     */
    void setListener(FacebookTokenListener tokenListener);

    void clear();

    /**
     * The listener last set, or null when none is set or after clear().
     */
    FacebookTokenListener getListener();
}
