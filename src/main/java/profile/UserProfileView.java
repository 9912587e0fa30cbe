/*
 * Callbacks a presenter uses to drive the profile screen: loading, error and success states,
 * profile, metrics and parameter display, navigation and prompts. The three default methods
 * forward to other callbacks rather than adding behaviour.
 */
package profile;

import app.scale.ScaleVm;

import weighthistory.WeightHistoryViewModel;

public interface UserProfileView {
    void showLoading();

    void showError();

    void hideError();

    void showSuccess();

    void showDialog();

    void showProgress();

    void setSubscribed(boolean subscribed);

    void showProgressValue(double progress, long durationMs);

    void showProfile(WeightHistoryViewModel viewModel);

    void showMetrics(ScaleVm metrics);

    void hideProgress();

    void showHeight(double height);

    void showWeight(double weight);

    void showTargetWeight(double targetWeight);

    void showEmpty();

    void showUserParams(UserParamsViewModel userParams);

    void showUserProfile(UserProfileViewModel userProfile);

    void navigateBack();

    void showKeyboard();

    void showBmi(double bmi);

    void navigateNext();

    void showInternetError();

    void showPremium();

    default void showNextStep() {
        // Implementations that do not override this show the internet error.
        showInternetError();
    }

    /** Loading covers the profile and the sign-in choices while the user loads. */
    default void setLoading(boolean loading) {
        // By default the flag goes straight to setSubscribed.
        setSubscribed(loading);
    }

    default void showEditWeightEntry(double weight, long timestamp) {
        // Unless overridden, this passes weight as progress and timestamp as durationMs.
        showProgressValue(weight, timestamp);
    }

    /** The daily prompt asks for a rating of the app. */
    void showDailyPrompt();
}
