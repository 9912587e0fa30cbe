/*
 * Supplies an onboarding subscription container to dependency injection by calling the config
 * factory's createConfig on each get.
 */
package app.provider;

import onboarding.OnboardingSubscriptionContainer;

public final class ConfigProviderFactory implements javax.inject.Provider<OnboardingSubscriptionContainer> {
    private final DefaultConfigFactory module;

    public ConfigProviderFactory(DefaultConfigFactory module) {
        this.module = module;
    }

    public static ConfigProviderFactory create(DefaultConfigFactory module) {
        return new ConfigProviderFactory(module);
    }

    public static OnboardingSubscriptionContainer provideConfig(DefaultConfigFactory module) {
        // A null from createConfig throws here; nothing is cached, so each call gets a new
        // container.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConfig());
    }

    @Override
    public OnboardingSubscriptionContainer get() {
        return provideConfig(module);
    }
}
