package app.di2;

import app.paywall.PaywallEventMapper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds PaywallEventMapper through ServicesModule.provideTimeProvider, with no other inputs.
 */
public final class StatsFactory implements Provider<PaywallEventMapper> {
    public static PaywallEventMapper provideInstance(ServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTimeProvider());
    }
}
