/*
 * Supplies Analytics to dependency injection as a javax.inject Provider: get() takes one value
 * from each of the four dependency providers and builds a new Analytics from them. create wraps
 * the providers in a factory, and newAnalytics builds an instance directly from ready values.
 * Because every get() returns a new object, each caller holds its own enabled flag, so enabling
 * one instance does not let another one log.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import amplitude.AmplitudeLogger;
import appevents.FacebookLogger;
import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<Analytics> {
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<FacebookLogger> facebookLoggerProvider;
    private final Provider<AmplitudeLogger> amplitudeProvider;

    public AnalyticsFactory(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<FacebookLogger> facebookLoggerProvider, Provider<AmplitudeLogger> amplitudeProvider) {
        this.contextProvider = contextProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.facebookLoggerProvider = facebookLoggerProvider;
        this.amplitudeProvider = amplitudeProvider;
    }

    public static AnalyticsFactory create(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<FacebookLogger> facebookLoggerProvider, Provider<AmplitudeLogger> amplitudeProvider) {
        return new AnalyticsFactory(contextProvider, firebaseAnalyticsProvider, facebookLoggerProvider, amplitudeProvider);
    }

    public static Analytics newAnalytics(Context context, FirebaseAnalytics firebaseAnalytics2, FacebookLogger facebookLogger, AmplitudeLogger amplitudeAnalytics) {
        return new Analytics(context, firebaseAnalytics2, facebookLogger, amplitudeAnalytics);
    }

    /**
     * Calls each provider's get once per call, in constructor order: context, Firebase, Facebook,
     * Amplitude. A null from any of them fails the Analytics constructor's checks.
     */
    @Override
    public Analytics get() {
        return newAnalytics(this.contextProvider.get(), this.firebaseAnalyticsProvider.get(), this.facebookLoggerProvider.get(), this.amplitudeProvider.get());
    }
}
