package app.start;

import app.base.BasePresenter;
import app.onboarding.OnboardingAnalytics;

import wm.k_2;

/**
 * Presenter for the start screen. Its only state is the onboarding analytics passed in.
 */
public final class StartPresenter extends BasePresenter<Object> {

    private final OnboardingAnalytics onboardingAnalytics;

    public StartPresenter(OnboardingAnalytics onboardingAnalytics) {
        k_2.g(onboardingAnalytics, "onboardingAnalytics");
        this.onboardingAnalytics = onboardingAnalytics;
    }
}
