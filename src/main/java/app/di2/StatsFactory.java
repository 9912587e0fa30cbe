package app.di2;

import app.paywall.PaywallEventMapper;

import javax.inject.Provider;

/**
 * Builds PaywallEventMapper through ServicesModule.provideTimeProvider, with no other inputs.
 */
public final class StatsFactory implements Provider<PaywallEventMapper> {
    public static PaywallEventMapper provideInstance(ServicesModule module) {
        return gl.b_2.c(module.provideTimeProvider());
    }
}
