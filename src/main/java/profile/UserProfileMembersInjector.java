package profile;

import app.login.LoginManager;

public final class UserProfileMembersInjector {
    /**
     * Writes straight into ProfileFragment fields, so those fields must stay visible from this
     * package.
     */
    public static void injectFacebookLoginManager(ProfileFragment ref, LoginManager facebookLoginManager) {
        ref.facebookLoginManager = facebookLoginManager;
    }

    public static void injectPresenter(ProfileFragment ref, ProfilePresenter presenter) {
        ref.presenter = presenter;
    }

}
