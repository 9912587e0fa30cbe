/*
 * Function that reads the weight from a User's properties; ProfilePresenter.loadCurrentWeight maps
 * the fetched user through it.
 */
package profile;

import app.entity.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileWeightSelector extends Lambda<Double> implements Function1<User, Double> {
    public static final ProfileWeightSelector INSTANCE = new ProfileWeightSelector();

    ProfileWeightSelector() {
        super(1);
    }

    @Override
    public final Double invoke(User user) {
        // Throws NullPointerException when the user has no properties.
        return user.getUserProperties().getWeight();
    }
}
