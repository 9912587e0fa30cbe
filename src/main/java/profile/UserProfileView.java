package profile;

import app.scale.ScaleVm;

import weighthistory.WeightHistoryViewModel;

/**
 * Display operations a profile screen must support: loading, error and empty states, profile and
 * body data, keyboard and navigation.
 */
public interface UserProfileView {
    void showLoading();

    void showError();

    void hideError();

    void showSuccess();

    void showNextStep();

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

}
