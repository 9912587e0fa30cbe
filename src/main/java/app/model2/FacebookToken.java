package app.model2;

/**
 * A Facebook token from the login screen.
 */
public final class FacebookToken extends FacebookRequest {

    public FacebookToken(String token) {
        super(token);
    }
}
