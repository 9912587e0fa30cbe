/*
 * Static setters that assign LorroNoFragment's public analytics and onboarding-state fields, which
 * its getters need to be non-null.
 */
package onboarding.lorrono;

import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingState;

public final class LorroNoInjector {
    public static void setOnboardingAnalytics(LorroNoFragment lorroNoFragment, OnboardingAnalytics onboardingAnalytics) {
        lorroNoFragment.onboardingAnalytics = onboardingAnalytics;
    }

    public static void setOnboardingViewModel(LorroNoFragment lorroNoFragment, OnboardingState onboardingViewModel) {
        lorroNoFragment.onboardingViewModel = onboardingViewModel;
    }
}
