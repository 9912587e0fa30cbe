/*
 * Static setters that write the two dependency fields of a BmiFragment, which its getters later
 * require to be non-null.
 */
package onboarding2;

import app.prefs.AppPreferences;

import app.onboarding.OnboardingState;

public final class BmiFragmentInjector {
  public static void setOnboardingViewModel(BmiFragment target, OnboardingState onboardingViewModel) {
    target.onboardingViewModel = onboardingViewModel;
  }

  public static void setPreference(BmiFragment target, AppPreferences preference) {
    target.preference = preference;
  }
}
