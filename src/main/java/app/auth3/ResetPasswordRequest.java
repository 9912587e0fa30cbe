package app.auth3;

/**
 * The email a password reset link is sent to.
 */
public class ResetPasswordRequest {
    private final String email;

    public ResetPasswordRequest(String email) {
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "ResetPasswordRequest(email=" + email + ")";
    }
}
