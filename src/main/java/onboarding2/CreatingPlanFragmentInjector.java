/*
 * Static setter that writes the onboarding state field of a CreatingPlanFragment.
 */
package onboarding2;

import app.onboarding.OnboardingState;

public final class CreatingPlanFragmentInjector {
  public static void setOnboardingViewModel(CreatingPlanFragment target,
      OnboardingState onboardingViewModel) {
    target.onboardingViewModel = onboardingViewModel;
  }
}
