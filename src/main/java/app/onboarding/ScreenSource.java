/*
 * Where onboarding was opened from; OnboardingPresenter.onScreenSourceChanged handles each value
 * differently.
 */
package app.onboarding;

public enum ScreenSource {
    START_SCREEN_UNREGISTERED,
    START_SCREEN_REGISTERED,
    REGISTRATION
}
