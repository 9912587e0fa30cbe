package app.di2;

import analytics.Analytics;

import tracking.AnalyticsController;

/**
 * Supplies the AnalyticsController from ServicesModule, which wraps the given Analytics in a new
 * AttributionTracker on every call.
 */
public final class AnalyticsControllerFactory implements km.a_2 {
    private final ServicesModule module;
    private final km.a_2<Analytics> analyticsProvider;

    public AnalyticsControllerFactory(ServicesModule module, km.a_2<Analytics> analyticsProvider) {
        super();
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsControllerFactory create(ServicesModule module, km.a_2<Analytics> analyticsProvider) {
        return new AnalyticsControllerFactory(module, analyticsProvider);
    }

    public static AnalyticsController provideInstance(ServicesModule module, Analytics analytics) {
        return gl.b_2.c(module.provideAnalyticsController(analytics));
    }

    @Override
    public AnalyticsController get() {
        // Analytics is fetched from its provider each time and is never stored.
        return AnalyticsControllerFactory.provideInstance(module, analyticsProvider.get());
    }
}
