package userdata;

/**
 * Asks the backend to send the user's data to the email, confirmed by a Facebook access token.
 */
public final class FacebookUserRequest {
    private final String token;
    private final String email;

    public FacebookUserRequest(String token, String email) {
        this.token = token;
        this.email = email;
    }

    public final String getToken() {
        return token;
    }

    public final String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "FacebookUserRequest(token=" + token + ", email=" + email + ")";
    }
}
