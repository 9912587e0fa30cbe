package profile;

import app.login.LoginManager;

public final class UserProfileMembersInjector {
    /**
     * Writes straight into WeightProfileFragment fields, so those fields must stay visible from this
     * package.
     */
    public static void injectFacebookLoginManager(WeightProfileFragment ref, LoginManager facebookLoginManager) {
        ref.facebookLoginManager = facebookLoginManager;
    }

    public static void injectPresenter(WeightProfileFragment ref, ProfilePresenter presenter) {
        ref.presenter = presenter;
    }

}
