package app.provider;

import onboarding.OnboardingSubscriptionContainer;

public final class DefaultConfigFactory {
    /**
     * Returns a new container on every call, never a shared one.
     */
    public final OnboardingSubscriptionContainer createConfig() {
        // Kotlin default-arguments constructor: mask 3 leaves both parameters at their defaults
        return new OnboardingSubscriptionContainer(null, null, 3, null);
    }
}
