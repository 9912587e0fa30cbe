package app.onboarding;

import analytics.Analytics;

import app.auth.provider.AuthProviderNameMapper;

/**
 * Every get() pulls both providers and builds a new OnboardingAnalytics; nothing is cached.
 */
public final class OnboardingAnalyticsFactory implements km.a_2 {
    private final km.a_2<Analytics> analyticsProvider;
    private final km.a_2<AuthProviderNameMapper> mapperProvider;

    public OnboardingAnalyticsFactory(km.a_2<Analytics> analyticsProvider, km.a_2<AuthProviderNameMapper> mapperProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public OnboardingAnalytics get() {
        return newInstance(analyticsProvider.get(), mapperProvider.get());
    }

    public static OnboardingAnalyticsFactory create(km.a_2<Analytics> analyticsProvider, km.a_2<AuthProviderNameMapper> mapperProvider) {
        return new OnboardingAnalyticsFactory(analyticsProvider, mapperProvider);
    }

    /**
     * Analytics goes first and the mapper second, matching the constructor.
     */
    public static OnboardingAnalytics newInstance(Analytics analytics, AuthProviderNameMapper registrationAnalyticsMapper) {
        return new OnboardingAnalytics(analytics, registrationAnalyticsMapper);
    }
}
