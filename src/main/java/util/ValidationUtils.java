package util;

import android.util.Patterns;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks an e-mail address against the platform's address pattern.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    public static final boolean isValid(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
