package app.profile;

import app.entity.UserPropertiesEntity;
import app.model.state.Outcome;

/**
 * The personal-data screen's copy of the user: properties, login type (Outcome.Success for a
 * Facebook user, Outcome.Failure for an email user) and the names.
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

    /** The names OnboardingMapper reads. */
    public final String getFirstValue() {
        return this.firstName;
    }

    public final String getSecondValue() {
        return this.lastName;
    }
}
