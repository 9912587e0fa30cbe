package userdata;

/**
 * Removes the email sign-in from the account; the account password confirms it (getEmail is the name callers use).
 */
public final class RemoveEmailUserRequest {
    private final String password;

    public RemoveEmailUserRequest(String password) {
        this.password = password;
    }

    public final String getEmail() {
        return password;
    }

    @Override
    public String toString() {
        return "RemoveEmailUserRequest(password=" + password + ")";
    }
}
