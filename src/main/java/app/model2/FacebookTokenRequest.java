package app.model2;

/**
 * A Facebook token from onboarding.
 */
public final class FacebookTokenRequest extends FacebookRequest {

    public FacebookTokenRequest(String token) {
        super(token);
    }
}
