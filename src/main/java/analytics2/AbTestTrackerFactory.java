/*
 * Provider that builds a new AbTestTracker on each get call, taking the Analytics instance from
 * the wrapped provider at that moment. create and newInstance are static shortcuts for the same
 * two constructions.
 */
package analytics2;

import analytics.Analytics;

import javax.inject.Provider;

public final class AbTestTrackerFactory implements Provider {
    private final Provider<Analytics> provider;
    public AbTestTrackerFactory(Provider<Analytics> provider) {
        this.provider = provider;
    }

    @Override
    public AbTestTracker get() {
        return newInstance(this.provider.get());
    }

    public static AbTestTrackerFactory create(Provider<Analytics> provider) {
        return new AbTestTrackerFactory(provider);
    }

    public static AbTestTracker newInstance(Analytics analytics) {
        return new AbTestTracker(analytics);
    }

}
