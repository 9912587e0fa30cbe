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
}
