package userdata;

/**
 * Asks the backend to send the user's data by email; the account password confirms it (getEmail is the name callers use).
 */
public final class EmailUserRequest {
    private final String password;

    public EmailUserRequest(String password) {
        this.password = password;
    }

    public final String getEmail() {
        return password;
    }

    @Override
    public String toString() {
        return "EmailUserRequest(password=" + password + ")";
    }
}
