package app.profile;

import app.entity.UserPropertiesEntity;
import app.model.state.Outcome;

/**
 * The signed-in user's data that the profile screen works on: the stored properties, the account
 * type (Outcome: Success for Facebook, Failure for email, null for neither) and the name.
 */
public final class UserDataContainer {
    private UserPropertiesEntity userProperties;
    private Outcome state;
    private String firstName;
    private String lastName;

    public final UserPropertiesEntity getUserProperties() {
        return this.userProperties;
    }

    public final void setUserProperties(UserPropertiesEntity userProperties) {
        this.userProperties = userProperties;
    }

    public final Outcome getState() {
        return this.state;
    }

    public final void setState(Outcome state) {
        this.state = state;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** The first name, under the name OnboardingMapper reads. */
    public final String getFirstValue() {
        return getFirstName();
    }

    /** The last name, under the name OnboardingMapper reads. */
    public final String getSecondValue() {
        return getLastName();
    }
}
