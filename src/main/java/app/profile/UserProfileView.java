package app.profile;

/**
 * What UserProfilePresenter shows: the profile's values, the parameter pickers, loading, log out and
 * the personal-data dialogs and errors.
 */
public interface UserProfileView
{
    void updateUserProfile(final UserProfileUpdate p0);

    void setLoading(final boolean p0);

    void showHeight(final double p0);

    void showTarget(final double p0);

    void showTargetWeight(final double p0);

    void showMeasurement(final int p0);

    void showActivityLevel(final int p0);

    void showFacebookDialog();

    void showLoginTypeError();

    void showUpdateUserError();

    void showGenericError();

    void onLoggedOut();

    void onEmailUserLoggedOut();

    void showLogOutError();

    void showRequestDataConfirmation();

    void showRequestDataError();

    void showRemoveDataConfirmation();

    void showRemoveDataDialog();
}
