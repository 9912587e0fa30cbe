/*
 * Immutable holder of a first and last name, either of which may be null. toString prints both
 * values.
 */
package userdata;

/**
 * The user's new first and last name.
 */
public final class ChangePasswordRequest {
    private final String firstName;
    private final String lastName;

    public ChangePasswordRequest(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    @Override
    public String toString() {
        return "ChangePasswordRequest(firstName=" + firstName + ", lastName=" + lastName + ")";
    }
}
