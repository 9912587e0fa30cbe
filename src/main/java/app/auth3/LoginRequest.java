/*
 * Immutable value carrying the email and password for a login; the login presenter builds it from
 * the form and hands it to the email login use case.
 */
package app.auth3;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    private final String email;
    private final String password;

    public LoginRequest(String email, String password) {
        // Both arguments are null-checked, so the getters, equals and hashCode can rely on
        // non-null fields.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginRequest)) {
            return false;
        }
        LoginRequest other = (LoginRequest) o;
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes 31*email.hashCode() + password.hashCode(), which is consistent with equals
        // because equals compares the same two fields.
        return (this.email.hashCode() * 31) + this.password.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "LoginRequest(email=" + this.email + ", password=" + this.password + ")";
    }
}
