package app.model2;

/**
 * A Facebook access token to link to the signed-in user.
 */
public class FacebookRequest {
    private final String token;

    public FacebookRequest(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "FacebookRequest(token=" + token + ")";
    }
}
