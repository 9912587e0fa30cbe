package userdata;

/**
 * Asks the backend to send the user's data by email, confirmed by a Facebook access token.
 */
public final class FacebookUserRequest {
    private final String token;

    public FacebookUserRequest(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "FacebookUserRequest(token=" + token + ")";
    }
}
