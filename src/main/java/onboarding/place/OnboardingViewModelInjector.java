/*
 * Writes the onboarding state into a place fragment's public viewModel field, which getViewModel
 * later reads.
 */
package onboarding.place;

import app.onboarding.OnboardingState;

public final class OnboardingViewModelInjector {

    public static void injectViewModel(
            OnboardingPlaceFragment onboardingPlaceFragment,
            OnboardingState viewModel
    ) {
        onboardingPlaceFragment.viewModel = viewModel;
    }
}
