/*
 * Static setters that assign OnboardingFragment's public state and analytics fields from outside
 * the fragment; each call overwrites any value assigned before it.
 */
package app.onboarding2;

import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingState;

public final class OnboardingFragmentInjector {
    public static void setOnboardingViewModel(OnboardingFragment onboardingFragment, OnboardingState onboardingState) {
        onboardingFragment.onboardingViewModel = onboardingState;
    }

    public static void setOnboardingAnalytics(OnboardingFragment onboardingFragment, OnboardingAnalytics onboardingAnalytics) {
        onboardingFragment.onboardingAnalytics = onboardingAnalytics;
    }
}
