package auth;

/**
 * The app's name for the Facebook SDK's token tracker, which FacebookTokenTracker extends.
 */
public abstract class AccessTokenTracker extends com.facebook.AccessTokenTracker {
}
