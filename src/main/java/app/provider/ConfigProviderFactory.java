package app.provider;

import onboarding.OnboardingSubscriptionContainer;

public final class ConfigProviderFactory implements javax.inject.Provider {
    /**
     * Static, so the default container is obtained without an instance.
     */
    public static OnboardingSubscriptionContainer provideConfig(DefaultConfigFactory module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConfig());
    }
}
