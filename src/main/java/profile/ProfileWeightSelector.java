package profile;

import app.entity.User;

import wm.l_2;

final class ProfileWeightSelector extends l_2<Double> implements vm.l_2<User, Double> {
    public static final ProfileWeightSelector INSTANCE = new ProfileWeightSelector();

    ProfileWeightSelector() {
        super(1);
    }

    /**
     * The user must have properties; null properties throw NullPointerException here.
     */
    @Override
    public final Double invoke(User user) {
        return user.getUserProperties().getWeight();
    }
}
