/*
 * Immutable value holding a first and last name, both required to be non-null. equals and hashCode
 * compare both fields, so two requests with the same names behave as the same key in hash-based
 * collections.
 */
package userdata;

public final class UpdateUserDataRequest {
    private final String firstName;
    private final String lastName;

    public UpdateUserDataRequest(String firstName, String lastName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        UpdateUserDataRequest otherRequest;
        if (!(other instanceof UpdateUserDataRequest)) {
            return false;
        }
        otherRequest = (UpdateUserDataRequest) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, otherRequest.firstName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, otherRequest.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: the result is firstName's hash times 31 plus lastName's hash, so swapping the
        // two names generally changes the hash; overflow wraps.
        return this.firstName.hashCode() * 31 + this.lastName.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateUserDataRequest(firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
    }
}
