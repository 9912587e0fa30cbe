/*
 * Holds the email and password typed into the login form and compares them by value; the presenter
 * validates it and copies both fields into a login request. Missing values default to empty
 * strings, not null.
 */
package app.login2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginForm {

    private String email;
    private String password;

    public LoginForm() {
        // Mask 3 is binary 11, so both bits are set and both fields take the empty-string default;
        // the null arguments are never stored.
        this(null, null, 3, null);
    }

    public LoginForm(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public LoginForm(String str, String str2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces the email and bit 2 the password with an empty string. For example, a
        // mask of 2 keeps str and empties the password.
        this(((i2 & 1) != 0 ? "" : str), ((i2 & 2) != 0 ? "" : str2));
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
        if (!(o instanceof LoginForm)) {
            return false;
        }
        LoginForm loginVM = (LoginForm) o;
        if (!Intrinsics.areEqual(this.email, loginVM.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, loginVM.password)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.email.hashCode() * 31) + this.password.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "LoginVM(email=" + this.email + ", password=" + this.password + ")";
    }
}
