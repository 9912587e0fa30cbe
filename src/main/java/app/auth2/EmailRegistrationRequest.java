/*
 * Holds the four strings of an email sign-up as an immutable value. The constructor rejects a null
 * in any of them, and equality, hash code and text form are all built from those same four fields,
 * so two requests with equal names, email and password behave as the same key in maps and sets.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class EmailRegistrationRequest {
    /**
     * Every argument is checked before any field is assigned, so a null in any position throws and
     * no partly filled object is created.
     */
    public EmailRegistrationRequest(String firstName, String lastName, String email, String password) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
    }

    private final String email;
    private final String firstName;
    private final String lastName;
    private final String password;

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailRegistrationRequest)) {
            return false;
        }
        EmailRegistrationRequest that = (EmailRegistrationRequest) other;
        // Fields are compared in the order first name, last name, email, password, and the first
        // mismatch returns false without checking the rest.
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastName, (Object) that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.password, (Object) that.password)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes ((first*31 + last)*31 + email)*31 + password in int arithmetic, so overflow
        // simply wraps. No null guard is needed because the constructor already rejected nulls.
        int result = this.firstName.hashCode();
        return (((((((result * 31) + this.lastName.hashCode()) * 31) + this.email.hashCode()) * 31) + this.password.hashCode()));
    }

    public String toString() {
        return "EmailRegistrationRequest(firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", password=" + this.password + ')';
    }
}
