package auth;

/**
 * Hears the current Facebook access token change; the token is null once there is none.
 */
public interface FacebookTokenListener {
    void onTokenChanged(String token);
}
