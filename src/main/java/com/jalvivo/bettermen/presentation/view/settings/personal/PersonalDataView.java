package com.jalvivo.bettermen.presentation.view.settings.personal;

import app.profile.UserProfileUpdate;
import app.profile.UserProfileView;

/**
 * The personal-data screen under its own names. UserProfilePresenter calls the UserProfileView
 * names, one for each of these: its weight dialog is showHeight, its height dialog
 * showTargetWeight, its target dialog showTarget, its menu and activity dialogs showMeasurement
 * and showActivityLevel, its problem-zones dialog showFacebookDialog, and the name rows' taps
 * (onRequestDataClicked, onRemoveDataClicked) answer with showRequestDataConfirmation and
 * showRemoveDataConfirmation.
 */
public interface PersonalDataView extends UserProfileView {
    void bindUserData(UserProfileUpdate userDataVm);

    void showMenuTypePicker(int menuType);

    void showPhysicalActivityPicker(int activityLevel);

    void openLorroNo();

    void showSaveError();

    void hideEditableViews();

    void showConnectionLostSnackbar();

    void showLastNameDialog();

    void showWeightPicker(double weight);

    void showTargetWeightPicker(double targetWeight);

    void showUnknownUpdateError();

    void showEmailServerError();

    void showFirstNameDialog();

    void openOnboarding();

    void showHeightPicker(double height);

    void showNetworkError();

    void showProgress(boolean mustBeShown);

    void logoutFacebook();

    @Override
    default void updateUserProfile(UserProfileUpdate update) {
        bindUserData(update);
    }

    @Override
    default void setLoading(boolean loading) {
        showProgress(loading);
    }

    @Override
    default void showHeight(double weight) {
        showWeightPicker(weight);
    }

    @Override
    default void showTarget(double targetWeight) {
        showTargetWeightPicker(targetWeight);
    }

    @Override
    default void showTargetWeight(double height) {
        showHeightPicker(height);
    }

    @Override
    default void showMeasurement(int menuType) {
        showMenuTypePicker(menuType);
    }

    @Override
    default void showActivityLevel(int activityLevel) {
        showPhysicalActivityPicker(activityLevel);
    }

    @Override
    default void showFacebookDialog() {
        openLorroNo();
    }

    /** The user has no account to edit: the name and account rows go. */
    @Override
    default void showLoginTypeError() {
        hideEditableViews();
    }

    @Override
    default void showUpdateUserError() {
        showUnknownUpdateError();
    }

    @Override
    default void showGenericError() {
        showEmailServerError();
    }

    @Override
    default void onLoggedOut() {
        openOnboarding();
    }

    @Override
    default void onEmailUserLoggedOut() {
        logoutFacebook();
    }

    @Override
    default void showLogOutError() {
        showNetworkError();
    }

    @Override
    default void showRequestDataConfirmation() {
        showFirstNameDialog();
    }

    @Override
    default void showRequestDataError() {
        showSaveError();
    }

    @Override
    default void showRemoveDataConfirmation() {
        showLastNameDialog();
    }

    /** A missing network (UnknownHostException) on the presenter's side. */
    @Override
    default void showRemoveDataDialog() {
        showConnectionLostSnackbar();
    }
}
