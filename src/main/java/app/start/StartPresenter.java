/*
 * Holds an OnboardingAnalytics that is checked non-null at construction; StartFragment hands this
 * presenter to its base class from createPresenter.
 */
package app.start;

import app.base.BasePresenter;
import app.onboarding.OnboardingAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class StartPresenter extends BasePresenter<Object> {

    private final OnboardingAnalytics onboardingAnalytics;

    public StartPresenter(OnboardingAnalytics onboardingAnalytics) {
        Intrinsics.checkNotNullParameter(onboardingAnalytics, "onboardingAnalytics");
        this.onboardingAnalytics = onboardingAnalytics;
    }
}
