package app.goal;

import app.onboarding.OnboardingState;

public final class GoalFragmentInjector {

    /**
     * Inject variables in {@link GoalFragment}
     *
     * @param instance instance of the fragment
     * @param value onboarding state
     */
    public static void setOnboardingViewModel(GoalFragment instance, OnboardingState value) {
        instance.onboardingViewModel = value;
    }
}
