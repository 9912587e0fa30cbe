/*
 * Supplies the PaywallEventMapper that ServicesModule.provideTimeProvider returns, with no inputs;
 * each get() calls the module again, and a null return raises a NullPointerException.
 */
package app.di2;

import app.paywall.PaywallEventMapper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StatsFactory implements Provider<PaywallEventMapper> {
    private final ServicesModule module;

    public StatsFactory(ServicesModule module) {
        this.module = module;
    }

    public static StatsFactory create(ServicesModule module) {
        return new StatsFactory(module);
    }

    public static PaywallEventMapper provideInstance(ServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTimeProvider());
    }

    @Override
    public PaywallEventMapper get() {
        return provideInstance(module);
    }
}
