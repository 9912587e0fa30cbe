package app.start;

import dagger.Lazy;

import app.onboarding.OnboardingState;
import locale.LegalLinksProvider;

/**
 * Writes the fragment's public fields directly. StartFragment's getters call Intrinsics.throwUninitializedPropertyAccessException when presenter
 * or policiesMapper is null.
 */
public final class StartFragmentInjector {
    public static void injectPoliciesMapper(StartFragment instance, Lazy<LegalLinksProvider> policiesMapper) {
        instance.policiesMapper = policiesMapper;
    }

    public static void injectPresenter(StartFragment startFragment, StartPresenter startPresenter) {
        startFragment.presenter = startPresenter;
    }

    public static void injectNavigator(StartFragment instance, OnboardingState onboardingState) {
        instance.navigator = onboardingState;
    }
}
