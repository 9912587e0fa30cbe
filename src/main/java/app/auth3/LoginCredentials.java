package app.auth3;

/**
 * The email the login flow's password reset is sent to; the use case passes it on as a
 * ResetPasswordRequest.
 */
public class LoginCredentials extends ResetPasswordRequest {

    public LoginCredentials(String email) {
        super(email);
    }
}
