/*
 * An unchecked exception for the case where a Facebook user id fetched remotely does not match the
 * one stored locally, and it carries the remote id. Equality, hashing and the string form all
 * depend on that single id, so two instances with the same id compare equal.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookUserMismatchException extends IllegalArgumentException {
    private final String fbUserId;

    public FacebookUserMismatchException(String fbUserId) {
        super("Facebook user id " + fbUserId
                + " retrieved remotely doesn't match user id stored locally");
        // The message is built before this check runs, so a null id is rejected only after super
        // has already produced a message containing "null".
        Intrinsics.checkNotNullParameter(fbUserId, "fbUserId");
        this.fbUserId = fbUserId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FacebookUserMismatchException)) {
                return false;
            } else {
                FacebookUserMismatchException that = (FacebookUserMismatchException)other;
                if (!Intrinsics.areEqual(this.fbUserId, that.fbUserId)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        return this.fbUserId.hashCode();
    }

    public String toString() {
        return "FacebookUserMismatchException(fbUserId=" + this.fbUserId + ")";
    }
}
