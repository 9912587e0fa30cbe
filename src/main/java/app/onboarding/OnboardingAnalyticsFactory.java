/*
 * Supplies OnboardingAnalytics through javax.inject: get() asks both providers for their current
 * values and builds a new instance on every call. create wraps the two providers, and newInstance
 * builds directly from dependencies already in hand.
 */
package app.onboarding;

import analytics.Analytics;

import app.auth.provider.AuthProviderNameMapper;

public final class OnboardingAnalyticsFactory implements javax.inject.Provider {
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<AuthProviderNameMapper> mapperProvider;

    public OnboardingAnalyticsFactory(javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<AuthProviderNameMapper> mapperProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public OnboardingAnalytics get() {
        // Both providers are queried on each get, so whether the dependencies are shared is up to
        // those providers.
        return newInstance(analyticsProvider.get(), mapperProvider.get());
    }

    public static OnboardingAnalyticsFactory create(javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<AuthProviderNameMapper> mapperProvider) {
        return new OnboardingAnalyticsFactory(analyticsProvider, mapperProvider);
    }

    public static OnboardingAnalytics newInstance(Analytics analytics, AuthProviderNameMapper registrationAnalyticsMapper) {
        return new OnboardingAnalytics(analytics, registrationAnalyticsMapper);
    }
}
