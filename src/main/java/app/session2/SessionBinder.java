package app.session2;

import app.onboarding.OnboardingState;

/**
 * Injects the onboarding state into the fragment.
 */
public final class SessionBinder {

    /**
     * Writes the field directly with no check; a null state is stored as given.
     */
    public static void setSession(final TimePickerFragment fragment, final OnboardingState onboardingViewModel) {
        fragment.onboardingViewModel = onboardingViewModel;
    }
}
