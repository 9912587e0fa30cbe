package app.provider;

import onboarding.OnboardingSubscriptionContainer;

public final class ConfigProviderFactory implements km.a_2 {
    /**
     * Static, so the default container is obtained without an instance.
     */
    public static OnboardingSubscriptionContainer provideConfig(DefaultConfigFactory module) {
        return gl.b_2.c(module.createConfig());
    }
}
