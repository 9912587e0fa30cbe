/*
 * Mutable holder for the four registration form fields. Each field is a non-null String, enforced
 * by the constructors and setters. The no-argument constructor goes through the mask constructor,
 * which substitutes an empty string for every argument whose bit is set. equals, hashCode and
 * toString all cover the four fields, password included.
 */
package registration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationVM {
    private String firstName;
    private String lastName;
    private String email;
    private String password;

    public RegistrationVM() {
        // Mask 15 is 1|2|4|8, so all four fields start as "" and the null arguments are never
        // used.
        this(null, null, null, null, 15, null);
    }

    public RegistrationVM(String firstName, String lastName, String email, String password) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
    }

    /**
     * Bit 1 is firstName, 2 is lastName, 4 is email and 8 is password. Example: mask 5 replaces
     * firstName and email with "" and keeps the passed lastName and password, which must then be
     * non-null.
     */
    public RegistrationVM(String firstName, String lastName, String email, String password, int mask, DefaultConstructorMarker constructor) {
        this(
            (mask & 1) != 0 ? "" : firstName,
            (mask & 2) != 0 ? "" : lastName,
            (mask & 4) != 0 ? "" : email,
            (mask & 8) != 0 ? "" : password
        );
    }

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

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RegistrationVM)) {
            return false;
        }

        RegistrationVM registrationVM = (RegistrationVM) other;
        if (!Intrinsics.areEqual(firstName, registrationVM.firstName)) {
            return false;
        }

        if (!Intrinsics.areEqual(lastName, registrationVM.lastName)) {
            return false;
        }

        if (!Intrinsics.areEqual(email, registrationVM.email)) {
            return false;
        }

        if (!Intrinsics.areEqual(password, registrationVM.password)) {
            return false;
        }

        return true;
    }

    public final void setFirstName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        firstName = str;
    }

    public final void setLastName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        lastName = str;
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        password = str;
    }

    @Override
    public int hashCode() {
        int hashCode = firstName.hashCode();
        // Combines the four field hashes with a multiplier of 31, in field order, and wraps on int
        // overflow. The fields can't be null, so no null checks are needed.
        return ((((hashCode * 31) + lastName.hashCode()) * 31) + email.hashCode()) * 31 + password.hashCode();
    }

    @Override
    public String toString() {
        return "RegistrationVM(firstName=" + firstName + ", lastName=" + lastName + ", email=" + email + ", password=" + password + ")";
    }
}
