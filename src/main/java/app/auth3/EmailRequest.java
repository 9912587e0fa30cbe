package app.auth3;

/**
 * The email the reset-password screen sends a reset link to.
 */
public final class EmailRequest extends LoginCredentials {

    public EmailRequest(String email) {
        super(email);
    }
}
