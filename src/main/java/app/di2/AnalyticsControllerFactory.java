/*
 * Resolves an AnalyticsController lazily: get() pulls an Analytics from the held provider at that
 * moment and passes it through provideInstance to ServicesModule.provideAnalyticsController, whose
 * result must be non-null.
 */
package app.di2;

import analytics.Analytics;

import tracking.AnalyticsController;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AnalyticsControllerFactory implements Provider {
    private final ServicesModule module;
    private final Provider<Analytics> analyticsProvider;

    public AnalyticsControllerFactory(ServicesModule module, Provider<Analytics> analyticsProvider) {
        super();
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsControllerFactory create(ServicesModule module, Provider<Analytics> analyticsProvider) {
        return new AnalyticsControllerFactory(module, analyticsProvider);
    }

    /**
     * With the ServicesModule shown, each call wraps the given Analytics in a new
     * AttributionTracker, and a null result makes Dagger's check throw.
     */
    public static AnalyticsController provideInstance(ServicesModule module, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsController(analytics));
    }

    @Override
    public AnalyticsController get() {
        return AnalyticsControllerFactory.provideInstance(module, analyticsProvider.get());
    }
}
