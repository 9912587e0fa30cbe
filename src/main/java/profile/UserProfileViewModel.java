/*
 * Immutable value object for the profile header: first and last name, photo URL and subscription
 * flag. Equality, hash and text form cover all four fields. A second constructor lets callers
 * leave out the photo URL.
 */
package profile;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserProfileViewModel {
    private final String firstName;
    private final String lastName;
    private final String photoUrl;
    private final boolean hasSubscription;

    public UserProfileViewModel(String firstName, String lastName, String photoUrl, boolean hasSubscription) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.hasSubscription = hasSubscription;
    }

    // Default-argument bridge: bit 4 of the mask selects an empty photo URL.
    public UserProfileViewModel(String firstName, String lastName, String photoUrl, boolean hasSubscription, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is tested: ("A", "B", "x", true, 4, null) builds a model whose photoUrl is
        // "", and other bits change nothing.
        this(firstName, lastName, (mask & 4) != 0 ? "" : photoUrl, hasSubscription);
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final boolean getHasSubscription() {
        return this.hasSubscription;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserProfileViewModel)) {
            return false;
        } else {
            UserProfileViewModel that = (UserProfileViewModel)other;
            // Objects.equals compares null-safely, so two models with null first names can still
            // be equal.
            if (!Objects.equals(this.firstName, that.firstName)) {
                return false;
            } else if (!Objects.equals(this.lastName, that.lastName)) {
                return false;
            } else if (!Objects.equals(this.photoUrl, that.photoUrl)) {
                return false;
            } else {
                return this.hasSubscription == that.hasSubscription;
            }
        }
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on each string directly, so a null name or photo URL throws
        // NullPointerException here even though equals accepts it.
        int result = this.firstName.hashCode() * 31 + this.lastName.hashCode();
        result = result * 31 + this.photoUrl.hashCode();
        result *= 31;
        // The final shape is ((first*31 + last)*31 + photo)*31, plus 1 if subscribed and 0
        // otherwise.
        return result + (this.hasSubscription ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UserProfileViewModel(firstName=" + this.firstName + ", lastName=" + this.lastName + ", photoUrl=" + this.photoUrl + ", hasSubscription=" + this.hasSubscription + ")";
    }
}
