/*
 * Declares the navigation callbacks an onboarding host implements, from progress and loading to
 * paywall and completion.
 */
package app.onboarding;

public interface OnboardingNavigator {
    void finishFlow();

    void hideLoading();

    void setProgressStep(int i);

    void showLoading();

    void showPaywall();

    void showRetry();

    void showSkip();

    void showSuccess();
}
